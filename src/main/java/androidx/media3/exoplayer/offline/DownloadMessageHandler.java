/*
 * Handler callback that routes each Message to one of two static handlers, chosen by kind (0 or
 * anything else), and passes the stored target cast to that handler's type. The returned boolean
 * goes back to the Handler, which falls back to its own handleMessage only when it is false.
 */
package androidx.media3.exoplayer.offline;

import android.os.Handler;
import android.os.Message;

public final class DownloadMessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public DownloadMessageHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return DownloadHelper.MediaPreparer.a((DownloadHelper.MediaPreparer) obj, message);
            default:
                return DownloadManager.b((DownloadManager) obj, message);
        }
    }
}
