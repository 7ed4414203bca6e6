/*
 * Callback that receives Android Message objects delivered by WeakMessageHandler.
 */
package app.callback;

import android.os.Message;

public interface MessageListener {
    void onMessage(Message msg);
}
