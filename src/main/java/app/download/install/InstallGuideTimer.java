/*
 * Starts and ends an InstallGuideHandler from two callbacks. query_interval (default 1000 ms) sets
 * the polling interval and time_out_second (default 20) the timeout. dl posts message 1 to start
 * polling and schedules message 2 as the timeout. g posts message 2 if the guide has not opened,
 * passes itself to z_2.z().g, and clears InstallPermissionHelper.pendingGuide.
 */
package app.download.install;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import org.json.JSONObject;

public final class InstallGuideTimer implements com.ss.android.socialbase.downloader.z.z_2.z_3 {
    public final InstallGuideHandler guideHandler;
    public final JSONObject params;

    public InstallGuideTimer(Context context, Intent intent, int downloadId, JSONObject params,
                             InstallPermissionCheck checker) {
        this.params = params;
        int queryInterval = params.optInt("query_interval", 1000);
        guideHandler = new InstallGuideHandler(context, intent, downloadId, checker, queryInterval);
    }

    @Override
    public void dl() {
        int timeOutSecond = params.optInt("time_out_second", 20);
        Message queryMessage = Message.obtain();
        queryMessage.what = 1;
        guideHandler.handler.sendMessage(queryMessage);

        // The timeout is scheduled only for 1 to 59 seconds. The default 20 posts message 2 after
        // 20000 ms; 0 or 60 and above schedules none.
        if (timeOutSecond > 0 && timeOutSecond < 60) {
            Message timeoutMessage = Message.obtain();
            timeoutMessage.what = 2;
            guideHandler.handler.sendMessageDelayed(timeoutMessage, timeOutSecond * 1000);
        }
    }

    @Override
    public void g() {
        // Message 2 is sent only while the handler has not yet opened the settings or the guide.
        if (!guideHandler.guided) {
            Message message = Message.obtain();
            message.what = 2;
            guideHandler.handler.sendMessage(message);
        }
        com.ss.android.socialbase.downloader.z.z_2.z().g(this);
        InstallPermissionHelper.pendingGuide = null;
    }
}
