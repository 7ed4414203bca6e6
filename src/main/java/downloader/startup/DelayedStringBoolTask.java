package downloader.startup;

/**
 * Runnable that passes a stored key and boolean to the owner's TaskManager.postBooleanValue when
 * executed.
 */
public final class DelayedStringBoolTask implements Runnable {

  private final DownloadManagerFacade owner;
  private final String key;
  private final boolean value;

  public DelayedStringBoolTask(DownloadManagerFacade owner, String key, boolean value) {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }

  @Override
  public void run() {
    this.owner.taskManager.postBooleanValue(this.key, this.value);
  }
}
