/*
 * Filters incoming RongIM messages down to the conversation open in ChatActivity. A matching
 * message is handed to the activity on the UI thread. The activity then adds it to the list,
 * clears the stored unread count and marks the conversation read, in that order.
 */
package com.alronor.emotionvalue.activity

import com.alronor.emotionvalue.manager.ChatService
import com.alronor.emotionvalue.manager.RongIMManager
import io.rong.imlib.model.Message

/**
 * 消息接收监听器
 * 监听融云消息接收
 */
class ChatActivityMessageListener(
    private val activity: ChatActivity
) : RongIMManager.OnMessageReceivedListener {

    override fun onMessageReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        val finalTargetUserId = activity.resolveFinalTargetUserId()

        // 检查消息是否属于当前对话
        if (finalTargetUserId.isNotEmpty() &&
            (message.targetId == finalTargetUserId || message.senderUserId == finalTargetUserId)
        ) {
            activity.runOnUiThread {
                processReceivedMessage(activity, message, finalTargetUserId)
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * 处理接收消息
         */
        private fun processReceivedMessage(
            activity: ChatActivity,
            message: Message,
            finalTargetUserId: String
        ) {
            // 处理消息并添加到列表
            activity.handleReceivedMessage(message)

            // 清除消息列表中的未读数
            ChatService.clearUnreadCount(finalTargetUserId)

            // 将消息标记为已读
            activity.markAsRead()
        }
    }
}
