/*
 * Carries a pending download through a notification-permission prompt, keeping the info, mode and
 * forceNew flag given at construction. Both outcomes log the URL and call
 * InstallDownloadManager.startDownload with the stored values, so the download starts whether
 * permission is granted or denied; only the log text differs.
 */
package app.download.install;

import listener.NotificationPermissionListener;

public final class NotificationPermissionCallback implements NotificationPermissionListener {
        public final InstallDownloadManager owner;
        public final com.ss.android.socialbase.downloader.e.a_2 downloadInfo;
        public final String url;
        public final boolean forceNew;
        public final int mode;

        public NotificationPermissionCallback(InstallDownloadManager owner,
            String url, com.ss.android.socialbase.downloader.e.a_2 downloadInfo, int mode, boolean forceNew) {
            this.owner = owner;
            this.url = url;
            this.downloadInfo = downloadInfo;
            this.mode = mode;
            this.forceNew = forceNew;
        }

        @Override
        public void onPermissionGranted() {
            com.ss.android.socialbase.downloader.m.z_2.g("k", "notification permission granted, start download :" + this.url);
            com.ss.android.socialbase.downloader.e.a_2 info = this.downloadInfo;
            int mode = this.mode;
            boolean forceNew = this.forceNew;
            // getClass is called only for its side effect: it throws NullPointerException when
            // owner is null, before the static startDownload runs.
            owner.getClass();
            InstallDownloadManager.startDownload(info, mode, forceNew);
        }

        @Override
        public void onPermissionDenied() {
            com.ss.android.socialbase.downloader.m.z_2.g("k", "notification permission denied, start download :" + this.url);
            com.ss.android.socialbase.downloader.e.a_2 info = this.downloadInfo;
            int mode = this.mode;
            boolean forceNew = this.forceNew;
            owner.getClass();
            InstallDownloadManager.startDownload(info, mode, forceNew);
        }
    }
