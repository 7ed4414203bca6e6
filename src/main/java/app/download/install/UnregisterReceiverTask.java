/*
 * Runnable that logs, then calls unregisterTempInstallReceiver and then clearTempInstallReceiver
 * on the manager given at construction.
 */
package app.download.install;

public final class UnregisterReceiverTask implements Runnable {
    public final InstallDownloadManager installManager;
    public UnregisterReceiverTask(InstallDownloadManager installManager) {
        this.installManager = installManager;
    }

    @Override
    public final void run() {
        com.ss.android.socialbase.downloader.m.z_2.g("k", "registerDownloadReceiver tryUnRegisterTempAppInstallDownloadReceiver run inner");
        InstallDownloadManager manager = this.installManager;
        manager.unregisterTempInstallReceiver();
        manager.clearTempInstallReceiver();
    }
}
