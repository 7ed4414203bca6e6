/* Stand-in for Rong Cloud IM (io.rong.imlib), which no registry serves: only the members this project calls. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

/** The older client's listener types; the project only declares listeners of these types. */
public class RongIMClient {

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTING,
            CONNECTED,
            UNCONNECTED,
            SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }
}
