/*
 * Contract that lets the crash handler decide whether to report an uncaught Java exception and
 * then report it.
 */
package app.crash;

public interface CrashCallback {
    void reportJavaCrash(long timestamp, Thread thread, Throwable throwable);

    boolean shouldReport(Throwable throwable);
}
