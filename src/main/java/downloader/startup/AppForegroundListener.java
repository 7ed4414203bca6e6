package downloader.startup;

import downloader.appstate.AppLaunchChecker;
import downloader.appstate.AppStateListener;
import downloader.appstate.InstallSettings;
import downloader.handler.PendingInstallHandler;
import downloader.model.DownloadTaskRecord;

/**
 * Hands one download task to the shared PendingInstallHandler when the app moves to the foreground
 * or background, provided the task's status is 4. The background path requires only that
 * AppLaunchChecker has not seen the package launched for this task. The foreground path adds two
 * InstallSettings gates, and those gates can bypass the launch check.
 */
public final class AppForegroundListener implements AppStateListener {

  private final DownloadTaskRecord task;
  private final String packageName;

  public AppForegroundListener(DownloadTaskRecord task, String packageName) {
    this.task = task;
    this.packageName = packageName;
  }

  @Override
  public void onAppStateChanged(boolean isForeground) {
    com.ss.android.socialbase.downloader.m.z_2.g(
        "p0",
        "appBackForeground->" + isForeground);
    String packageName = this.packageName;
    DownloadTaskRecord task = this.task;
    if (isForeground) {
      // The launch check is consulted only when shouldCheckInstall is true. When it is false,
      // shouldHandleOnForeground and status 4 alone decide.
      if ((!InstallSettings.shouldCheckInstall(task)
          || !AppLaunchChecker.wasLaunched(packageName, task))
          && InstallSettings.shouldHandleOnForeground(task)
          && task.getStatus() == 4) {
        PendingInstallHandler.getInstance().handle(task);
      }
      // Returning here keeps a foreground event from also running the background check below.
      return;
    }
    if (!AppLaunchChecker.wasLaunched(packageName, task)
        && task.getStatus() == 4) {
      PendingInstallHandler.getInstance().handle(task);
    }
  }
}
