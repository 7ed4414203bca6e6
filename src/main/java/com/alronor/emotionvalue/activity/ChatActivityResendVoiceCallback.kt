/*
 * Handles the result of resending a voice message whose content is held as a JSONObject. On
 * success the message is marked sent on the UI thread, and the JSON, converted to a map, is posted
 * to the backend with type 4. On failure it is only marked failed, with no log or toast.
 */
package com.alronor.emotionvalue.activity

import com.alronor.emotionvalue.expansions.toMap
import com.alronor.emotionvalue.manager.ChatService
import io.rong.imlib.model.Message
import org.json.JSONObject

/**
 * 重新发送语音的回调
 * 统一处理融云和后端发送
 */
class ChatActivityResendVoiceCallback(
    private val activity: ChatActivity,
    private val json: JSONObject,
    private val messageId: String
) : ChatService.SendMessageCallback {

    override fun onSuccess(message: Message?) {
        activity.runOnUiThread {
            markResendSent(activity, messageId)
        }
        // 同时发送到后端，type=4
        activity.sendMessageToBackend(json.toMap(), 4, messageId)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        activity.runOnUiThread {
            markResendFailed(activity, messageId)
        }
    }

    companion object {
        private fun markResendSent(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "sent")
        }

        private fun markResendFailed(activity: ChatActivity, messageId: String) {
            activity.updateMessageStatus(messageId, "failed")
        }
    }
}
