package downloader.startup;

import android.content.Context;

import downloader.request.DownloadTask;
import downloader.request.StatusListener;

/**
 * Runnable that forwards a context, an int code and two listeners unchanged to the owner's
 * TaskManager.showToast. DownloadManagerFacade.showToast creates it and hands it to SafeExecutor.
 */
public final class ShowToastTask implements Runnable {

  private final DownloadManagerFacade owner;
  private final Context context;
  private final int code;
  private final StatusListener listenerA;
  private final DownloadTask listenerB;

  public ShowToastTask(DownloadManagerFacade owner, Context context, int code,
                       StatusListener listenerA, DownloadTask listenerB) {
    this.owner = owner;
    this.context = context;
    this.code = code;
    this.listenerA = listenerA;
    this.listenerB = listenerB;
  }

  @Override
  public void run() {
    // The call is made whenever SafeExecutor runs this task, not when the facade method is called.
    this.owner.taskManager.showToast(
        this.context,
        this.code,
        this.listenerA,
        this.listenerB);
  }
}
