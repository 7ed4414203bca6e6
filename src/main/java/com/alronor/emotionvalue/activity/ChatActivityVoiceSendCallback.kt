/*
 * Handles the result of a first send of a voice message held as JSON. Success marks the message
 * sent on the UI thread and posts the JSON as a map to the backend with type 4. Failure marks the
 * message failed and shows a toast, unlike the resend callback, which stays silent.
 */
package com.alronor.emotionvalue.activity

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.expansions.toMap
import com.alronor.emotionvalue.manager.ChatService
import io.rong.imlib.model.Message
import org.json.JSONObject

/**
 * 语音发送的回调
 * 统一处理融云和后端发送
 */
class ChatActivityVoiceSendCallback(
    private val activity: ChatActivity,
    private val json: JSONObject,
    private val messageId: String
) : ChatService.SendMessageCallback {

    override fun onSuccess(message: Message?) {
        activity.runOnUiThread {
            markVoiceSent(activity, messageId)
        }
        // 同时发送到后端，type=4
        activity.sendMessageToBackend(json.toMap(), 4, messageId)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        activity.runOnUiThread {
            markVoiceFailed(activity, messageId)
        }
    }

    companion object {
        private fun markVoiceSent(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "sent")
        }

        private fun markVoiceFailed(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "failed")
            Toaster.show("语音发送失败")
        }
    }
}
