/*
 * Runnable that hands one crash event to EventDispatcher; SdkInitializer.dispatchEvent posts it to
 * the main handler.
 */
package app.init;

import event.CrashEvent;
import event.EventDispatcher;

public final class DispatchTask implements Runnable {
    public final CrashEvent event;

    public DispatchTask(CrashEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        EventDispatcher.dispatch(this.event);
    }
}
