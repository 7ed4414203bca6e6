package downloader.startup;

/**
 * Runnable that passes a stored key and int to the owner's TaskManager.postIntValue when executed.
 */
public final class DelayedStringIntTask implements Runnable {

  private final DownloadManagerFacade owner;
  private final String key;
  private final int value;

  public DelayedStringIntTask(DownloadManagerFacade owner, String key, int value) {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }

  @Override
  public void run() {
    this.owner.taskManager.postIntValue(this.key, this.value);
  }
}
