package downloader.startup;

import com.ss.android.socialbase.downloader.e.dl;

import downloader.core.SpaceHelper;
import downloader.event.EventReporter;
import downloader.model.DownloadTaskRecord;
import downloader.util.AppUtils;

/**
 * Carries one task's byte counts and a required-space figure so that g() can try to free storage
 * for an install. If the task is installed, or a cleanup succeeds, the listener passes itself to
 * z_2.z().g. Otherwise, when both counts are at least 0 and downloadedBytes is below
 * requiredSpace, it reports a clean_space_install event and asks SpaceHelper to clean the
 * shortfall.
 */
public final class CleanSpaceCheckListener implements com.ss.android.socialbase.downloader.z.z_2.z_3 {

  private final DownloadTaskRecord task;
  private final long downloadedBytes;
  private final long totalBytes;
  private final double requiredSpace;
  private final dl downloadInfo;

  public CleanSpaceCheckListener(DownloadTaskRecord task, long downloadedBytes, long totalBytes,
                                 double requiredSpace, dl downloadInfo) {
    this.task = task;
    this.downloadedBytes = downloadedBytes;
    this.totalBytes = totalBytes;
    this.requiredSpace = requiredSpace;
    this.downloadInfo = downloadInfo;
  }

  /**
   * No action runs here; all the work is in g().
   */
  @Override
  public void dl() {
  }

  @Override
  public void g() {
    DownloadTaskRecord task = this.task;
    if (AppUtils.isInstalled(task)) {
      com.ss.android.socialbase.downloader.z.z_2.z().g(this);
      return;
    }
    long downloadedBytes = this.downloadedBytes;
    if (downloadedBytes <= -1L || this.totalBytes <= -1L || !(downloadedBytes < this.requiredSpace)) {
      return;
    }
    EventReporter.getInstance().report(
        "clean_space_install",
        SpaceHelper.buildExtra("install_no_enough_space"),
        task);
    // The cast truncates requiredSpace toward zero before subtracting. For example, requiredSpace
    // 250.7 and downloadedBytes 100 give extraNeeded 150.
    long extraNeeded = (long) this.requiredSpace - downloadedBytes;
    if (SpaceHelper.cleanSpace(this.downloadInfo, extraNeeded)) {
      com.ss.android.socialbase.downloader.z.z_2.z().g(this);
      // The flag is set only after cleanSpace returns true. A false result leaves the flag as it
      // was and skips the z_2 call.
      task.setCleanedSpace(true);
    }
  }
}
