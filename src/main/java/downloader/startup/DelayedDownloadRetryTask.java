package downloader.startup;

import downloader.config.RetryPolicy;
import downloader.request.ActionCallback;
import downloader.request.DownloadConfig;

/**
 * Captures the arguments of a retry request so DownloadManagerFacade.retryDownload can hand them
 * to SafeExecutor. When run, it forwards them unchanged, in the same order, to the owner's
 * TaskManager.retryDownload.
 */
public final class DelayedDownloadRetryTask implements Runnable {

  private final DownloadManagerFacade owner;
  private final String url;
  private final long id;
  private final int flag;
  private final DownloadConfig config;
  private final ActionCallback callback;
  private final RetryPolicy extra;

  public DelayedDownloadRetryTask(DownloadManagerFacade owner, String url, long id, int flag,
                                  DownloadConfig config, ActionCallback callback,
                                  RetryPolicy extra) {
    this.owner = owner;
    this.url = url;
    this.id = id;
    this.flag = flag;
    this.config = config;
    this.callback = callback;
    this.extra = extra;
  }

  @Override
  public void run() {
    // taskManager is read from the owner at run time. That field is final in the facade, so it is
    // the instance obtained in the facade's constructor.
    this.owner.taskManager.retryDownload(
        this.url,
        this.id,
        this.flag,
        this.config,
        this.callback,
        this.extra);
  }
}
