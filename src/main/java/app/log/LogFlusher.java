/*
 * Contract for flushing buffered log output for one tag.
 */
package app.log;

public interface LogFlusher {
    void flush(String tag);
}
