/* Stand-in for Rong Cloud IM (io.rong.imlib), which no registry serves: only the members this project calls. */
package io.rong.imlib;

public interface IRongCoreListener {

    interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTING,
            CONNECTED,
            UNCONNECTED,
            SIGN_OUT,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }
}
