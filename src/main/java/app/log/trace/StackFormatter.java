/*
 * Contract for choosing which stack frames to keep and for rendering a throwable with them.
 */
package app.log.trace;

import java.util.List;

public interface StackFormatter {
    boolean includeFrame(String className, String methodName);

    String format(String threadName, Throwable throwable, List<StackTraceElement> callStack, boolean withLineNumbers);
}
