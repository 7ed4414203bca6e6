/*
 * Packs a target, an argument and a selector so a two-argument static call can run later as a
 * Runnable; kinds 0 and 1 pick explicit cases and any other value the last. Both objects are cast
 * at run time, so the argument must match the selected case: a DownloadService, an IOException or
 * a DownloadHelper.Callback.
 */
package androidx.media3.exoplayer.offline;

import java.io.IOException;

public final class DownloadTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DownloadTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        // The local names are swapped relative to the fields: obj holds arg and obj2 holds target,
        // and in every case target is passed first.
        Object obj = this.arg;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DownloadService.DownloadManagerHelper.a((DownloadService.DownloadManagerHelper) obj2, (DownloadService) obj);
                return;
            case 1:
                DownloadHelper.c((DownloadHelper) obj2, (IOException) obj);
                return;
            default:
                DownloadHelper.e((DownloadHelper) obj2, (DownloadHelper.Callback) obj);
                return;
        }
    }
}
