/*
 * Runs an install-permission guide loop through a gz bound to the main looper, with this instance
 * handling its messages in z. Message 1 submits an InstallPermissionTask, which posts either
 * message 1 again or message 2. Message 2 stops the loop, opens the install settings or the guide
 * at most once, and reports the outcome as "guide_auth_result". The static downloadId and
 * guideState are shared by all instances: guideState is 1 while polling and 2 once finished. Each
 * instance keeps its own guideDownloadId for lookups and reporting.
 */
package app.download.install;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.downloader.downloader.dl;
import com.ss.android.socialbase.downloader.v.gz;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class InstallGuideHandler implements gz.z_2 {

    public final Context context;
    public final gz handler;
    public final InstallPermissionCheck checker;
    /**
     * This is the polling interval in milliseconds. Polling only runs when it lies in (0, 10000].
     */
    public final long delayMillis;
    public final Intent intent;
    public Future timeoutFuture;
    /**
     * Once set, later message 2 calls no longer open the settings or the guide.
     */
    public boolean guided = false;
    public static int downloadId;
    public static int guideState;
    private final int guideDownloadId;

    public InstallGuideHandler(Context context, Intent intent, int downloadId, InstallPermissionCheck checker,
                               long delayMillis) {
        this.context = context;
        this.intent = intent;
        InstallGuideHandler.downloadId = downloadId;
        this.guideDownloadId = downloadId;
        this.checker = checker;
        handler = new gz(Looper.getMainLooper(), this);
        this.delayMillis = delayMillis;
    }

    // what == 1: query the install permission again, what == 2: finish the guide and report the result
    @Override
    public void z(Message msg) {
        if (msg == null) {
            return;
        }
        int what = msg.what;
        if (what == 1) {
            // If the interval is out of range, no task is submitted, so the guide only ends when a
            // message 2 arrives from elsewhere.
            if (delayMillis > 0 && delayMillis <= 10000) {
                InstallGuideHandler.guideState = 1;
                ExecutorService service = dl.kb();
                timeoutFuture = service.submit(
                        new InstallPermissionTask(handler, context, checker, delayMillis));
            }
        } else if (what == 2) {
            InstallGuideHandler.guideState = 2;
            // Pending 1 and 2 messages are removed and the running task is cancelled with
            // interruption, so a late task result cannot restart polling.
            handler.removeMessages(2);
            handler.removeMessages(1);
            if (timeoutFuture != null) {
                timeoutFuture.cancel(true);
            }
            // The guide opens only if it has not opened yet, and only below API 29 or when
            // z_2.z().g() returns true.
            if (!guided && (Build.VERSION.SDK_INT < 29
                    || com.ss.android.socialbase.downloader.z.z_2.z().g())) {
                if (intent != null) {
                    InstallPermissionHelper.openInstallSettings(context, intent, true);
                } else {
                    // With no intent, the download is looked up by guideDownloadId, and the guide
                    // opens only when that lookup succeeds and its no() returns true.
                    com.ss.android.socialbase.downloader.e.dl info = com.ss.android.socialbase.downloader.downloader.e_2.g(
                            context).gz(
                            guideDownloadId);
                    if (info != null && info.no()) {
                        InstallGuideHelper.openGuide(context, guideDownloadId, false);
                    }
                }
                guided = true;
            }
            // The report is sent even when no guide was opened. For example, with no intent and
            // permission granted, scene is 1 and result_code is 1; with an intent and no
            // permission, they are 2 and 2.
            boolean flag = intent == null;
            boolean result = InstallPermissionHelper.hasInstallPermission(context);
            JSONObject resultParams = new JSONObject();
            try {
                resultParams.put("scene", flag ? 1 : 2);
                resultParams.put("result_code", result ? 1 : 2);
            } catch (Exception e) {
                wp.z(e);
            }
            dl.gp().g(guideDownloadId, "guide_auth_result", resultParams);
        }
    }
}
