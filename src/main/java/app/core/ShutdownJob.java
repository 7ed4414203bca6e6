/*
 * A job built with the value 2 for its c0_2 base; when a_6 runs, it tells the connection's service
 * to disconnect with the stored reason and exception, and a() describes it with both.
 */
package app.core;

import com.xiaomi.push.service.c0_2;

public final class ShutdownJob extends c0_2 {

    public final PushConnection connection;
    public final Exception exception;
    public final int reason;

    public ShutdownJob(PushConnection connection, int reason, Exception exception) {
        super(2);
        this.connection = connection;
        this.reason = reason;
        this.exception = exception;
    }

    @Override
    public void a_6() {
        connection.service.disconnect(reason, exception);
    }

    @Override
    public String a() {
        return "shutdown the connection. " + reason + ", " + this.exception;
    }
}
