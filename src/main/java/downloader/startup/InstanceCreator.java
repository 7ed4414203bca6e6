/*
 * Runnable that constructs the facade with its context and stores it in
 * DownloadManagerFacade.INSTANCE. DownloadManagerFacade.getInstance submits it to SafeExecutor.
 */
package downloader.startup;

import android.content.Context;

/**
 * Helper for lazy instance creation.
 *
 */
public final class InstanceCreator implements Runnable {

  private final Context context;

  public InstanceCreator(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    DownloadManagerFacade.INSTANCE = new DownloadManagerFacade(this.context);
  }
}
