/*
 * Reacts to the result of sending an image message through ChatService for one local message id.
 * On success it marks the message sent on the UI thread and then forwards the image URL to the
 * backend. On failure it logs the error, marks the message failed and shows a toast.
 */
package com.alronor.emotionvalue.activity

import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.manager.ChatService
import io.rong.imlib.model.Message

/**
 * 图片发送回调
 * 统一处理融云发送成功/失败情况
 */
class ChatActivityImageSendCallback(
    private val activity: ChatActivity,
    private val imageUrl: String,
    private val messageId: String
) : ChatService.SendMessageCallback {

    override fun onSuccess(message: Message?) {
        activity.runOnUiThread {
            markImageSent(activity, messageId)
        }
        // This runs on the callback's own thread, outside runOnUiThread, so it can start before
        // the status change has been applied.
        activity.sendImageToBackend(imageUrl, messageId)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        LogUtils.e("ChatActivity", "融云图片发送失败: $errorCode - $errorMessage")
        activity.runOnUiThread {
            markImageFailed(activity, messageId)
        }
    }

    companion object {
        private fun markImageSent(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "sent")
        }

        private fun markImageFailed(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "failed")
            Toaster.show("图片发送失败")
        }
    }
}
