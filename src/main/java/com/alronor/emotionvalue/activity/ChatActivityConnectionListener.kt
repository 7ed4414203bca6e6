/*
 * Logs every connection status change reported by RongIMManager under the "ChatActivity" tag and
 * does nothing else; it keeps no state.
 */
package com.alronor.emotionvalue.activity

import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.manager.RongIMManager
import io.rong.imlib.IRongCoreListener

/**
 * 连接状态变化监听器
 * 监听融云连接状态变化并记录日志
 */
class ChatActivityConnectionListener : RongIMManager.OnConnectionStatusChangedListener {

    override fun onConnectionStatusChanged(status: IRongCoreListener.ConnectionStatusListener.ConnectionStatus) {
        LogUtils.d("ChatActivity", "连接状态变化: $status")
    }
}
