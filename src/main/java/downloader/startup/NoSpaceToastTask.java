/*
 * Runnable that reads the toast text from storageConfig under the key no_enough_space_toast_text,
 * giving a built-in string as the second argument. It then asks GlobalInfo's UI handler to show
 * that text for the given task. Type 2, a null and a 0 are passed as fixed arguments.
 */
package downloader.startup;

import downloader.core.GlobalInfo;
import downloader.request.DownloadTask;

/**
 * Task to show a toast when no space is available.
 *
 */
public final class NoSpaceToastTask implements Runnable {

  private final com.ss.android.socialbase.downloader.i.z_2 storageConfig;
  private final DownloadTask downloadTask;

  public NoSpaceToastTask(com.ss.android.socialbase.downloader.i.z_2 storageConfig,
                          DownloadTask downloadTask) {
    this.storageConfig = storageConfig;
    this.downloadTask = downloadTask;
  }

  @Override
  public void run() {
    String message = this.storageConfig.z(
        "no_enough_space_toast_text",
        "\u60a8\u7684\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3\uff0c\u8bf7\u6e05\u7406\u540e\u518d\u8bd5"
    );
    GlobalInfo.getUiHandler().showToast(2,
        GlobalInfo.getContext(),
        this.downloadTask,
        message,
        null,
        0);
  }
}
