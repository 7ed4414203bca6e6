/*
 * Runnable that reads package info from a download's file once that file exists on disk, then
 * reports an install event with the resolved package name to the global DownloadCallback and to
 * the per-task listener. It does nothing when neither receiver is registered, when the file at
 * task.kb()/task.gz() is missing, or when no PackageInfo can be read. Any exception from parsing
 * or notifying goes to wp.z instead of propagating out of run().
 */
package install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.downloader.a.gk;
import com.ss.android.socialbase.downloader.e.dl;

import app.download.install.InstallDownloadManager;
import app.download.install.InstallGuideHelper;
import callback.DownloadCallback;
import dispatch.DownloadEventDispatcher;

import java.io.File;

public final class InstallTask implements Runnable {
    public final Context context;
    public final dl task;
    public final int installType;

    public InstallTask(Context context, dl task, int installType) {
        this.context = context;
        this.task = task;
        this.installType = installType;
    }

    @Override
    public void run() {
        DownloadCallback downloadManager = InstallDownloadManager.getInstance().getDownloadCallback();
        com.ss.android.socialbase.downloader.downloader.e_2 downloader = com.ss.android.socialbase.downloader.downloader.e_2.g(context);
        gk kdlDownloadListener = downloader.fo(task.e());
        if (downloadManager != null || kdlDownloadListener != null) {
            File file = new File(task.kb(), task.gz());
            if (!file.exists()) {
                return;
            }

            try {
                PackageInfo packageInfo = InstallGuideHelper.getPackageInfo(task, file);
                if (packageInfo != null) {
                    // Install type 1 always uses the package name parsed from the file; for other
                    // types a non-empty x() from the task takes precedence.
                    String packageName = (installType != 1 && !TextUtils.isEmpty(task.x())) ? task.x() : packageInfo.packageName;
                    if (downloadManager != null) {
                        ((DownloadEventDispatcher) downloadManager).onDownloadEvent(task.e(), 1, packageName, -3, task.oz());
                    }
                    if (kdlDownloadListener != null) {
                        kdlDownloadListener.z(1, task, packageName, "");
                    }
                }
            } catch (Exception ex) {
                wp.z(ex);
            }
        }
    }
}
