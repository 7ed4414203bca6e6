/*
 * Deferred startup work posted to the main handler after initialization: it initializes the
 * startup tracker and component bootstrap with the stored context, then starts the analytics
 * reporter only when the enabled flag is set.
 */
package app.init;

import android.content.Context;

import bootstrap.ComponentBootstrap;
import startup.StartupTracker;
import analytics.AnalyticsReporter;

public final class InitTask implements Runnable {
    public final Context context;
    public final boolean enabled;

    public InitTask(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        StartupTracker tracker = StartupTracker.getInstance();
        Context context = this.context;
        tracker.init(context);
        ComponentBootstrap.init(context);
        if (this.enabled) {
            AnalyticsReporter.getInstance(context).start();
        }
    }
}
