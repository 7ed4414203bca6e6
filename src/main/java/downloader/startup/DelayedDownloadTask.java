package downloader.startup;

import downloader.config.RetryPolicy;
import downloader.config.TaskLogger;
import downloader.request.ActionCallback;
import downloader.request.DownloadConfig;

/**
 * Captures a seven-argument download start, including a TaskLogger and a RetryPolicy, for
 * DownloadManagerFacade to hand to SafeExecutor. When run, it calls the owner's
 * TaskManager.startDownload overload that takes both of those extras.
 */
public final class DelayedDownloadTask implements Runnable {

  private final DownloadManagerFacade owner;
  private final String url;
  private final long id;
  private final int flag;
  private final DownloadConfig config;
  private final ActionCallback callback;
  /**
   * extra holds the TaskLogger and extra2 the RetryPolicy. They are passed as the sixth and
   * seventh arguments, in that order.
   */
  private final TaskLogger extra;
  private final RetryPolicy extra2;

  public DelayedDownloadTask(DownloadManagerFacade owner, String url, long id, int flag,
                             DownloadConfig config, ActionCallback callback,
                             TaskLogger extra, RetryPolicy extra2) {
    this.owner = owner;
    this.url = url;
    this.id = id;
    this.flag = flag;
    this.config = config;
    this.callback = callback;
    this.extra = extra;
    this.extra2 = extra2;
  }

  @Override
  public void run() {
    this.owner.taskManager.startDownload(
        this.url,
        this.id,
        this.flag,
        this.config,
        this.callback,
        this.extra,
        this.extra2);
  }
}
