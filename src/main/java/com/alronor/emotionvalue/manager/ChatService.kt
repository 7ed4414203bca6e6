/*
 * Wraps the RongCoreClient singleton for one-to-one PRIVATE conversations: sending text and image
 * messages, fetching local and remote history, and clearing unread status. Each method does little
 * or no input checking, issues an asynchronous SDK call and converts the SDK callbacks into the
 * nested interfaces. A null CoreErrorCode becomes -1 plus a fallback text, and a null history list
 * becomes empty. Local validation failures report -1 and a canceled image upload reports -2,
 * through the same onError as SDK codes. Callbacks are optional; when null, the outcome is only
 * logged.
 */
package com.alronor.emotionvalue.manager

import android.net.Uri

import com.blankj.utilcode.util.LogUtils

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

import java.io.File

/**
 * 聊天服务类 - 负责发送消息逻辑
 */
object ChatService {
    
    private const val TAG = "ChatService"
    
    /**
     * 发送消息回调
     */
    interface SendMessageCallback {
        fun onSuccess(message: Message?)
        fun onError(errorCode: Int, errorMessage: String)
    }
    
    /**
     * 消息发送状态回调：status 为 "sent"（发送成功）或 "failed"（发送失败）
     */
    interface MessageStatusCallback {
        fun onStatusChanged(sentMessageId: String, status: String)
    }

    /**
     * 发送文本消息，结果以发送状态回调
     */
    fun sendTextMessage(targetId: String, content: String, callback: MessageStatusCallback) {
        // Adapts to the full overload: on success the messageId becomes a string, or "" when the
        // message or its id is null; on failure the code and text are dropped and it reports ""
        // with "failed".
        sendTextMessage(targetId, content, object : SendMessageCallback {
            override fun onSuccess(message: Message?) {
                callback.onStatusChanged(message?.messageId?.toString() ?: "", "sent")
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                callback.onStatusChanged("", "failed")
            }
        })
    }

    /**
     * 发送文本消息
     * @param targetId 目标用户ID
     * @param content 消息内容
     * @param callback 发送结果回调
     */
    fun sendTextMessage(
        targetId: String,
        content: String,
        callback: SendMessageCallback? = null
    ) {
        // Rejects empty input at once, on the caller's thread, before any SDK call, reporting -1.
        if (targetId.isEmpty() || content.isEmpty()) {
            LogUtils.e(TAG, "发送消息失败：targetId或content为空")
            callback?.onError(-1, "参数错误")
            return
        }
        
        // 创建文本消息
        val textMessage = TextMessage.obtain(content)
        
        // 发送消息
        RongCoreClient.getInstance().sendMessage(
            Conversation.ConversationType.PRIVATE,
            targetId,
            textMessage,
            null,
            null,
            object : IRongCoreCallback.ISendMessageCallback {
                // Only logged; the caller hears about nothing until onSuccess or onError.
                override fun onAttached(message: Message?) {
                    LogUtils.d(TAG, "消息已附加: ${message?.messageId}")
                }
                
                override fun onSuccess(message: Message?) {
                    LogUtils.i(TAG, "消息发送成功: ${message?.messageId}")
                    callback?.onSuccess(message)
                }
                
                override fun onError(message: Message?, errorCode: IRongCoreEnum.CoreErrorCode?) {
                    LogUtils.e(TAG, "消息发送失败: $errorCode")
                    // A missing error code maps to -1, the same value used for local validation
                    // failures.
                    callback?.onError(errorCode?.code ?: -1, errorCode?.message ?: "发送失败")
                }
            }
        )
    }

    /**
     * 发送图片消息（基于本地图片路径/URI）
     * @param targetId 目标用户ID
     * @param imageUri 图片地址（file://、content://、http 或本地路径）
     * @param callback 发送结果回调
     */
    fun sendImageMessage(
        targetId: String,
        imageUri: String,
        callback: SendMessageCallback? = null
    ) {
        if (targetId.isEmpty() || imageUri.isEmpty()) {
            LogUtils.e(TAG, "发送图片失败：targetId或imageUri为空")
            callback?.onError(-1, "参数错误")
            return
        }

        // Only http, https, file and content schemes are passed through as they are. Anything
        // else, including a plain path with no scheme such as /sdcard/a.jpg, is treated as a file
        // path and converted with Uri.fromFile. A file that does not exist reports -1, and the
        // return here leaves sendImageMessage entirely.
        val resolvedUri: Uri = when (Uri.parse(imageUri).scheme?.lowercase()) {
            "http", "https", "file", "content" -> Uri.parse(imageUri)
            else -> {
                val f = File(imageUri)
                if (f.exists()) Uri.fromFile(f) else {
                    LogUtils.e(TAG, "发送图片失败：无效图片路径 $imageUri")
                    callback?.onError(-1, "图片路径无效")
                    return
                }
            }
        }

        // Passes the same resolved URI for both arguments.
        val imageMessage = ImageMessage.obtain(resolvedUri, resolvedUri)
        // Builds the Message explicitly because sendMediaMessage takes a whole Message, unlike
        // sendMessage, which takes type, target and content separately.
        val message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, imageMessage)

        RongCoreClient.getInstance().sendMediaMessage(
            message,
            null,
            null,
            object : IRongCoreCallback.ISendMediaMessageCallback {
                // Upload progress is only logged and never forwarded to the caller.
                override fun onProgress(message: Message?, progress: Int) {
                    LogUtils.d(TAG, "图片上传进度: ${progress}%")
                }

                override fun onCanceled(message: Message?) {
                    LogUtils.d(TAG, "图片发送已取消")
                    // Cancellation is reported through onError with -2, so callers can tell it
                    // apart from validation or SDK failures reported as -1.
                    callback?.onError(-2, "发送已取消")
                }

                override fun onAttached(message: Message?) {
                    LogUtils.d(TAG, "图片消息已附加: ${message?.messageId}")
                }

                override fun onSuccess(message: Message?) {
                    LogUtils.i(TAG, "图片消息发送成功: ${message?.messageId}")
                    callback?.onSuccess(message)
                }

                override fun onError(message: Message?, errorCode: IRongCoreEnum.CoreErrorCode?) {
                    LogUtils.e(TAG, "图片消息发送失败: $errorCode")
                    callback?.onError(errorCode?.code ?: -1, errorCode?.message ?: "发送失败")
                }
            }
        )
    }

    /**
     * 历史消息回调
     */
    interface GetHistoryCallback {
        fun onSuccess(messages: List<Message>)
        fun onError(errorCode: Int, errorMessage: String)
    }

    /**
     * 获取历史消息
     * @param targetId 对端用户ID
     * @param oldestMessageId 指定从哪条之前开始
     * @param count 拉取条数
     * @param callback 结果回调
     */
    fun getHistoryMessages(
        targetId: String,
        oldestMessageId: Int = 0,
        count: Int = 20,
        callback: GetHistoryCallback? = null
    ) {
        // Passes oldestMessageId and count straight to the SDK (defaults 0 and 20); a null result
        // list reaches the caller as an empty list, so onSuccess never gets null.
        RongCoreClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            targetId,
            oldestMessageId,
            count,
            object : IRongCoreCallback.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    LogUtils.i(TAG, "获取历史消息成功，数量: ${messages?.size ?: 0}")
                    callback?.onSuccess(messages ?: emptyList())
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    LogUtils.e(TAG, "获取历史消息失败: $errorCode")
                    callback?.onError(errorCode?.code ?: -1, errorCode?.message ?: "获取失败")
                }
            }
        )
    }

    /**
     * 获取远程历史消息
     * @param targetId 对端用户ID
     * @param timestamp 时间戳
     * @param count 拉取条数
     * @param callback 结果回调
     */
    fun getRemoteHistoryMessages(
        targetId: String,
        timestamp: Long = 0,
        count: Int = 20,
        callback: GetHistoryCallback? = null
    ) {
        // Pages by timestamp instead of message id; the null-to-empty mapping and the error
        // fallbacks match the local history call.
        RongCoreClient.getInstance().getRemoteHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            targetId,
            timestamp,
            count,
            object : IRongCoreCallback.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    LogUtils.i(TAG, "获取远程历史消息成功，数量: ${messages?.size ?: 0}")
                    callback?.onSuccess(messages ?: emptyList())
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    LogUtils.e(TAG, "获取远程历史消息失败: $errorCode")
                    callback?.onError(errorCode?.code ?: -1, errorCode?.message ?: "获取失败")
                }
            }
        )
    }

    /**
     * 清除未读消息数
     * @param targetId 目标用户ID
     */
    fun clearUnreadCount(targetId: String) {
        // There is no caller callback and no targetId check here; both success and failure are
        // only logged.
        RongCoreClient.getInstance().clearMessagesUnreadStatus(
            Conversation.ConversationType.PRIVATE,
            targetId,
            object : IRongCoreCallback.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    LogUtils.d(TAG, "清除未读消息成功: $result")
                }
                
                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    LogUtils.e(TAG, "清除未读消息失败: $errorCode")
                }
            }
        )
    }
}
