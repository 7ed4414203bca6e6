/*
 * Handler that forwards messages on the given Looper to a listener it holds only weakly. Once the
 * listener has been garbage collected, later messages are silently dropped.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakMessageHandler extends Handler {
    public final WeakReference listenerRef;

    public WeakMessageHandler(final Looper looper,final MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference(listener);
    }

    @Override
    public void handleMessage(final Message msg) {
        final MessageListener listener = ((MessageListener) listenerRef.get());
        if (listener != null && msg != null) listener.onMessage(msg);
    }
}
