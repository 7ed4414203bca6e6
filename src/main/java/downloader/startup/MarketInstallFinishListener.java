package downloader.startup;

import app.download.cache.AdModelManager;
import downloader.listener.InstallWatchListener;
import downloader.model.DownloadTaskRecord;
import downloader.util.AppUtils;
import downloader.util.DebugLogger;

/**
 * Receives the two outcomes of an install-broadcast watch for one task: registration and timeout.
 * Registration logs how long registering took and marks the task as listening. Timeout logs, logs
 * again if the app is still not installed, and clears the listening flag. Both then pass the task
 * to AdModelManager.updateModel.
 */
public final class MarketInstallFinishListener implements InstallWatchListener {

  private final DownloadTaskRecord task;

  public MarketInstallFinishListener(DownloadTaskRecord task) {
    this.task = task;
  }

  @Override
  public void onBroadcastTimeout() {
    DebugLogger.getInstance().log(
        "j",
        "checkMarketInstallFinishEvent",
        "\u5e7f\u64ad\u76d1\u542c\u65f6\u95f4\u7ed3\u675f,\u4e3b\u52a8\u89e3\u9664\u4e86\u5e7f\u64ad\u76d1\u542c");
    DownloadTaskRecord task = this.task;
    if (!AppUtils.isInstalled(task)) {
      DebugLogger.getInstance().log(
          "j",
          "checkMarketInstallFinishEvent",
          "\u76d1\u542c\u7ed3\u675f\u4f9d\u7136\u6ca1\u6709\u5b8c\u6210\u5b89\u88c5");
    }
    // The flag is cleared whether or not the app was found installed.
    task.setListeningInstall(false);
    AdModelManager.getInstance().updateModel(task);
  }

  @Override
  public void onBroadcastRegistered() {
    // The elapsed time is now minus the task's listen start time. For example, a start of 1000 and
    // a current time of 1350 append 350 to the message.
    DebugLogger.getInstance().log(
        "j",
        "checkMarketInstallFinishEvent",
        "\u6ce8\u518c\u5e7f\u64ad\u76d1\u542c\u6210\u529f,\u6ce8\u518c\u8017\u65f6"
            + (System.currentTimeMillis() - this.task.getListenStartTime()));
    task.setListeningInstall(true);
    AdModelManager.getInstance().updateModel(task);
  }
}
