/*
 * Implements pf.z by passing each call's download info, status and progress to the owner's
 * eventListener. The field is read on every call, so a later reassignment takes effect, and a null
 * listener drops the event.
 */
package app.download.install;

import com.ss.android.socialbase.downloader.a.pf;
import com.ss.android.socialbase.downloader.e.dl;

import listener.DownloadEventListener;

public final class ForwardingDownloadListener implements pf {
    public final InstallDownloadManager owner;
    public ForwardingDownloadListener(InstallDownloadManager owner) {
        this.owner = owner;
    }

    @Override
    public final void z(dl downloadInfo, com.ss.android.socialbase.downloader.gc.z_2 status, int progress) {
        DownloadEventListener listener = this.owner.eventListener;
        if (listener != null) {
            listener.onDownloadEvent(downloadInfo, status, progress);
        }
    }
}
