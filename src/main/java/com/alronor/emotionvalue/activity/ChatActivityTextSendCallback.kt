/*
 * Handles the result of sending a text message through ChatService for one local message id. On
 * success it marks the message sent on the UI thread and posts the same content to the backend
 * with type 1. On failure it logs the code and text, marks the message failed and shows a retry
 * toast.
 */
package com.alronor.emotionvalue.activity

import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.manager.ChatService
import io.rong.imlib.model.Message

/**
 * 文本消息发送回调
 * 统一处理融云发送成功/失败情况
 */
class ChatActivityTextSendCallback(
    private val activity: ChatActivity,
    private val content: String,
    private val messageId: String
) : ChatService.SendMessageCallback {

    override fun onSuccess(message: Message?) {
        activity.runOnUiThread {
            markTextSent(activity, messageId)
        }
        activity.sendMessageToBackend(content, 1, messageId)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        LogUtils.e("ChatActivity", "融云文本发送失败: $errorCode - $errorMessage")
        activity.runOnUiThread {
            markTextFailed(activity, messageId)
        }
    }

    companion object {
        private fun markTextSent(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "sent")
        }

        private fun markTextFailed(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "failed")
            Toaster.show("发送失败，请重试")
        }
    }
}
