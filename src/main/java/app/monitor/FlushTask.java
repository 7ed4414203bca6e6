/*
 * Runnable that, when SDKMonitor.i(monitor) is non-null, calls a(0L, true) on it; otherwise it
 * does nothing.
 */
package app.monitor;

import com.bytedance.framwork.core.apm.SDKMonitor;

public final class FlushTask implements Runnable {
    public final SDKMonitor monitor;

    public FlushTask(SDKMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        SDKMonitor monitor = this.monitor;
        if (SDKMonitor.i(monitor) != null) {
            SDKMonitor.i(monitor).a(0L, true);
        }
    }
}
