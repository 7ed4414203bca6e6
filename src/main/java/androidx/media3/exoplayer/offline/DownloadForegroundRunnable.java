/*
 * Defers one of two static calls until a thread or Handler runs it; kind 0 selects the first and
 * every other value the second, and the stored target is cast to the type that call needs.
 */
package androidx.media3.exoplayer.offline;

public final class DownloadForegroundRunnable implements Runnable {
    public final int kind;
    /**
     * Cast in run rather than here, so a wrong type surfaces only when the task executes.
     */
    public final Object target;

    public DownloadForegroundRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                DownloadService.ForegroundNotificationUpdater.a((DownloadService.ForegroundNotificationUpdater) obj);
                return;
            default:
                DownloadHelper.g((DownloadHelper) obj);
                return;
        }
    }
}
