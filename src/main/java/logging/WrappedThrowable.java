/*
 * Throwable copy that keeps its message and cause in its own settable fields, while toString
 * reports the wrapped throwable's class name; LogUtils2 uses it to print a chain with masked
 * messages.
 */
package logging;

public final class WrappedThrowable extends Throwable {
    public Throwable cause;
    public String message;
    public final Throwable wrapped;

    public WrappedThrowable(Throwable wrapped) {
        super();
        this.wrapped = wrapped;
    }

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public synchronized Throwable getCause() {
        Throwable current = this.cause;
        // A cause that points at this object is reported as none, following Throwable's own
        // convention.
        return current == this ? null : current;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        String result;
        if(this.wrapped == null) {
            result = "";
        }
        else {
            String name = this.wrapped.getClass().getName();
            if(this.message != null) {
                // A message that already starts with the class name and ": " is used as is so the
                // name is not doubled; otherwise an IOException with message "x" gives
                // "java.io.IOException: x".
                if((this.message.startsWith(name + ": "))) {
                    result = this.message;
                }
                else {
                    result = name + ": " + this.message;
                }
            }
            else {
                result = name;
            }
        }

        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
