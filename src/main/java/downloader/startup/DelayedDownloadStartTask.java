package downloader.startup;

import downloader.request.ActionCallback;
import downloader.request.DownloadConfig;

/**
 * Captures the arguments of a five-argument download start so DownloadManagerFacade can pass it to
 * SafeExecutor. When run, it forwards the arguments unchanged to the owner's
 * TaskManager.startDownload overload with the same parameters.
 */
public final class DelayedDownloadStartTask implements Runnable {

  private final DownloadManagerFacade owner;
  private final String url;
  private final long id;
  private final int flag;
  private final DownloadConfig config;
  private final ActionCallback callback;

  public DelayedDownloadStartTask(DownloadManagerFacade owner, String url, long id, int flag,
                                  DownloadConfig config, ActionCallback callback) {
    this.owner = owner;
    this.url = url;
    this.id = id;
    this.flag = flag;
    this.config = config;
    this.callback = callback;
  }

  @Override
  public void run() {
    this.owner.taskManager.startDownload(
        this.url,
        this.id,
        this.flag,
        this.config,
        this.callback);
  }
}
