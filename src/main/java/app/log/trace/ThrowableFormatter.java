/*
 * Renders a throwable and a chosen list of frames as multi-line text, and drops frames whose
 * method name starts with "access$".
 */
package app.log.trace;

import app.text.TextHelpers;

import com.bytedance.sdk.djx.proguard3.c.d_2;

import java.util.List;

public final class ThrowableFormatter implements StackFormatter {
    @Override
    public boolean includeFrame(String clazz, String method) {
        return !method.startsWith("access$");
    }

    @Override
    public String format(String threadName, Throwable th, List<StackTraceElement> callStack, boolean number) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(th.toString());
        // The thread name is appended as "@{name}" after the throwable's toString, but only when
        // d_2.b accepts it.
        if(d_2.b(threadName)) {
            buffer.append("@{" + threadName + "}");
        }

        int size = callStack == null?0:callStack.size();

        for(int i = 0; i < size; ++i) {
            StackTraceElement element = callStack.get(i);
            String clazz = element.getClassName();
            String method = element.getMethodName();
            int line = element.getLineNumber();
            // The line number is left out when disabled or negative, as Java reports for unknown
            // or native frames. Each frame starts on a new line after "<(".
            if(!number || line < 0) {
                buffer.append(TextHelpers.concat5Strings("\n<(", clazz, ":", method, ")"));
            } else {
                buffer.append(TextHelpers.concatBuilder5("\n<(", clazz, ":", method, ":").append(line).append(")").toString());
            }
        }

        return buffer.toString();
    }
}
