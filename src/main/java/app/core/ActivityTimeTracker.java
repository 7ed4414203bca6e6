/*
 * Measures how long an activity stays in the foreground: the resume callback stores the current
 * time in seconds, and the pause callback builds a record of package, activity name, resume time
 * and pause time and sends it to StatsReporter as an ActivityActiveTimeStamp item. resumeTime and
 * pendingActivity are shared between these two callbacks and are cleared after each report. A
 * pause while resumeTime is empty returns without reporting, and the other lifecycle callbacks do
 * nothing.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public final class ActivityTimeTracker implements Application.ActivityLifecycleCallbacks {
    public final Context context;
    public String resumeTime;
    public String pendingActivity;

    public ActivityTimeTracker(Context context, String resumeTime) {
        this.context = context;
        this.resumeTime = resumeTime;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (TextUtils.isEmpty(pendingActivity)) {
            // Only the first resumed activity is kept until the pause clears the field.
            pendingActivity = activity.getLocalClassName();
        }
        // Whole seconds since the epoch, truncated: 5500 ms becomes "5".
        resumeTime = String.valueOf(System.currentTimeMillis() / 1000L);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String activityName = activity.getLocalClassName();
        // Returns early and leaves both fields unchanged.
        if (TextUtils.isEmpty(resumeTime) || TextUtils.isEmpty(activityName)) {
            return;
        }

        pendingActivity = "";
        if (!TextUtils.isEmpty(pendingActivity) && !TextUtils.equals(pendingActivity, activityName)) {
            resumeTime = "";
            return;
        }

        // 记录Activity前后台周期数据
        Context context = this.context;
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        // For a resume at 100 s and a pause at 160 s, this gives "<package>|MainActivity:100,160".
        String activeData = context.getPackageName() + "|" + activityName + ":" + resumeTime + "," + timestamp;
        StatsItem item = new StatsItem();
        item.setData(activeData);
        // The item timestamp is in milliseconds, while the data string uses seconds.
        item.setTimestamp(System.currentTimeMillis());
        item.setType(StatsType.ActivityActiveTimeStamp);
        StatsReporter.report(context, item);

        resumeTime = "";
        pendingActivity = "";
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
