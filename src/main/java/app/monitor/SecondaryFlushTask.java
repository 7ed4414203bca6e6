/*
 * Runnable that calls a(true) on SDKMonitor.j(monitor) only when both SDKMonitor.i and
 * SDKMonitor.j return non-null for this monitor.
 */
package app.monitor;

import com.bytedance.framwork.core.apm.SDKMonitor;

public final class SecondaryFlushTask implements Runnable {
    public final SDKMonitor monitor;

    public SecondaryFlushTask(SDKMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        SDKMonitor monitor = this.monitor;
        if (SDKMonitor.i(monitor) != null && SDKMonitor.j(monitor) != null) {
            SDKMonitor.j(monitor).a(true);
        }
    }
}
