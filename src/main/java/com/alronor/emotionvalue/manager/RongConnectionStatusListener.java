/*
 * Passes each connection-status change from the IM library's core listener to
 * RongIMManager.notifyConnectionStatus.
 */
package com.alronor.emotionvalue.manager;

import io.rong.imlib.IRongCoreListener;

public final class RongConnectionStatusListener implements IRongCoreListener.ConnectionStatusListener {
    @Override
    public final void onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        RongIMManager.notifyConnectionStatus(connectionStatus);
    }
}
