/*
 * Schedules a retry of a download as an Android JobScheduler job run by RetryJobSchedulerService.
 * z cancels any job with the id from downloadInfo.e(), then builds and schedules a new one whose
 * latency, network requirement and optional deadline come from delayMillis, wifiOnly and
 * recoveryMode. When downloadInfo.jq() is true, a reporter from e_2 is called before scheduling
 * and again after a successful schedule. Throwables inside the scheduling block go to wp.z instead
 * of propagating.
 */
package app.download.install;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.appdownloader.RetryJobSchedulerService;
import com.ss.android.socialbase.downloader.downloader.js;
import com.ss.android.socialbase.downloader.e.dl;
import com.ss.android.socialbase.downloader.impls.fv;

public final class JobSchedulerRetryScheduler implements fv.g_2 {
    public JobSchedulerRetryScheduler() {
    }

    @Override
    public final void z(dl downloadInfo, long delayMillis, boolean wifiOnly, int recoveryMode) {
        int retryJobId = RetryJobSchedulerService.b;
        // A zero or negative delay schedules nothing, not an immediate job.
        if (downloadInfo == null || delayMillis <= 0) return;

        Context ctx = com.ss.android.socialbase.downloader.downloader.dl.xl();
        if (ctx == null) return;

        if (downloadInfo.jq()) {
            js reporter = com.ss.android.socialbase.downloader.downloader.e_2.g(
                    com.ss.android.socialbase.downloader.downloader.dl.xl()).g();
            if (reporter != null) {
                reporter.z(downloadInfo, 2, 3);
            }
        }

        try {
            JobScheduler jobScheduler = (JobScheduler) ctx.getSystemService("jobscheduler");
            if (jobScheduler == null) return;

            try {
                // Same id as the job built below, so a pending retry for this download is replaced
                // rather than duplicated; a failure here goes to wp.z and scheduling continues.
                jobScheduler.cancel(downloadInfo.e());
            } catch (Throwable e) {
                wp.z(e);
            }

            long latencyMs = 1000L;
            long overrideDeadline = 0L;

            // Delayed retry with a deadline one minute later; otherwise run after one second
            if (recoveryMode != 0 && (!wifiOnly || recoveryMode == 2)) {
                // Example: delayMillis 5000, recoveryMode 1, wifiOnly false gives latency 5000 and
                // deadline 65000 ms; wifiOnly true with recoveryMode 1 skips this branch (1000 ms,
                // no deadline), while recoveryMode 2 delays even when wifiOnly.
                overrideDeadline = delayMillis + 60000L;
                latencyMs = delayMillis;
            }

            // wifiOnly requires an unmetered network, otherwise any network; charging and device
            // idle are explicitly not required.
            JobInfo.Builder builder = new JobInfo.Builder(
                    downloadInfo.e(),
                    new ComponentName(ctx.getPackageName(),
                            RetryJobSchedulerService.class.getName())
            )
                    .setMinimumLatency(latencyMs)
                    .setRequiredNetworkType(wifiOnly ? JobInfo.NETWORK_TYPE_UNMETERED
                            : JobInfo.NETWORK_TYPE_ANY)
                    .setRequiresCharging(false)
                    .setRequiresDeviceIdle(false);

            if (overrideDeadline > 0) {
                builder.setOverrideDeadline(overrideDeadline);
            }

            // schedule returns RESULT_SUCCESS (1) or RESULT_FAILURE (0), so a positive code means
            // the job was accepted.
            int schedulerCode = jobScheduler.schedule(builder.build());
            if (schedulerCode > 0 && downloadInfo.jq()) {
                js reporter = com.ss.android.socialbase.downloader.downloader.e_2.g(
                        com.ss.android.socialbase.downloader.downloader.dl.xl()).g();
                if (reporter != null) {
                    reporter.z(downloadInfo, 3, 3);
                }
            }

            // A failed schedule skips the second reporter call and passes the code, tagged
            // RetrySchedulerService, to m.z_2.a.
            if (schedulerCode <= 0) {
                com.ss.android.socialbase.downloader.m.z_2.a(
                        "RetrySchedulerService",
                        "schedule err errCode = " + schedulerCode
                );
            }
        } catch (Throwable t) {
            wp.z(t);
        }
    }
}
