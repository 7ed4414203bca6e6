/*
 * Handles the outcome of sending an order message through ChatService for one local message id.
 * Success only marks the message sent on the UI thread and makes no backend call. Failure logs the
 * error code, marks the message failed and shows a retry toast.
 */
package com.alronor.emotionvalue.activity

import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.manager.ChatService
import io.rong.imlib.model.Message

/**
 * 订单消息发送回调
 * 统一处理融云发送成功/失败情况
 */
class ChatActivityOrderSendCallback(
    private val activity: ChatActivity,
    private val messageId: String
) : ChatService.SendMessageCallback {

    override fun onSuccess(message: Message?) {
        activity.runOnUiThread {
            markOrderSent(activity, messageId)
        }
        // 订单消息不发送到后端
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // The error code and text go only to the log; the user sees a fixed message.
        LogUtils.e("ChatActivity", "融云订单消息发送失败: $errorCode - $errorMessage")
        activity.runOnUiThread {
            markOrderFailed(activity, messageId)
        }
    }

    companion object {
        private fun markOrderSent(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "sent")
        }

        private fun markOrderFailed(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "failed")
            Toaster.show("发送失败，请重试")
        }
    }
}
