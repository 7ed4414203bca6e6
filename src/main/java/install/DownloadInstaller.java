/*
 * Chooses an install type for a finished download task, then passes an InstallTask carrying that
 * type to the execute method of the object returned by the downloader's kb(), so the follow-up
 * work runs there rather than inline.
 */
package install;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.e.dl;
import com.ss.android.socialbase.downloader.i.z_2;

import app.download.install.InstallGuideHelper;

public abstract class DownloadInstaller {
    public static void scheduleInstall(dl task) {
        final Context context = com.ss.android.socialbase.downloader.downloader.dl.xl();
        int installType;
        // Type 2 applies to non-APK or filtered downloads unless auto_install_when_resume is 1
        if (((task.q() && !task.iq()) || InstallGuideHelper.shouldSkipAutoInstall(task.gk()) || TextUtils.isEmpty(task.yt()) || !task.yt().equals("application/vnd.android.package-archive"))
                && z_2.z(task.e()).z("auto_install_when_resume", 0) != 1) {
            installType = 2;
        } else {
            // Only this branch calls InstallGuideHelper.startInstall, and its return value becomes
            // the install type.
            installType = InstallGuideHelper.startInstall(context, task.e(), false);
        }
        com.ss.android.socialbase.downloader.downloader.dl.kb().execute(new InstallTask(context, task, installType));
    }
}
