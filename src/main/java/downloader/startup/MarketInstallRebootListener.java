package downloader.startup;

import app.download.cache.DownloadEventStore;
import downloader.listener.InstallWatchListener;
import downloader.model.DownloadTaskRecord;
import downloader.util.AppUtils;
import downloader.util.DebugLogger;

/**
 * Handles the registration and timeout of an install-broadcast watch set up again for one task,
 * toggling its coldStartFallback flag. Registration turns the flag on and saves the task to
 * DownloadEventStore. Timeout turns it off, clears the listening flag and saves again. Unlike the
 * non-reboot listener, registration here does not set the listening flag.
 */
public final class MarketInstallRebootListener implements InstallWatchListener {

  private final DownloadTaskRecord task;

  public MarketInstallRebootListener(DownloadTaskRecord task) {
    this.task = task;
  }

  @Override
  public void onBroadcastTimeout() {
    DebugLogger.getInstance().log(
        "j",
        "checkMarketInstallFinishEventForReboot",
        "\u515c\u5e95\u76d1\u542c\u6267\u884c\u5b8c\u6bd5,\u89e3\u9664\u5e7f\u64ad\u76d1\u542c");
    DownloadTaskRecord task = this.task;
    if (!AppUtils.isInstalled(task)) {
      DebugLogger.getInstance().log(
          "j",
          "checkMarketInstallFinishEventForReboot",
          "\u76d1\u542c\u7ed3\u675f\u4f9d\u7136\u6ca1\u6709\u5b8c\u6210\u5b89\u88c5");
    }
    // compareAndSet changes the flag only when it is currently true, so a repeated timeout leaves
    // it false.
    task.coldStartFallback.compareAndSet(true, false);
    task.setListeningInstall(false);
    DownloadEventStore.getInstance().saveEntry(task);
  }

  @Override
  public void onBroadcastRegistered() {
    DebugLogger.getInstance().log(
        "j",
        "checkMarketInstallFinishEventForReboot",
        "\u8fdb\u7a0b\u88ab\u6740,\u91cd\u65b0\u6ce8\u518c\u5e7f\u64ad\u76d1\u542c\u6210\u529f,\u6b63\u5f0f\u6267\u884c\u51b7\u542f\u515c\u5e95\u903b\u8f91");
    DownloadTaskRecord task = this.task;
    // The flag changes only when it is currently false; the task is saved either way.
    task.coldStartFallback.compareAndSet(false, true);
    DownloadEventStore.getInstance().saveEntry(task);
  }
}
