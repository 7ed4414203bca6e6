/*
 * Turns two kinds of input into ChatMessage objects for the chat screen: items from the backend
 * history list and messages from the Rong IM SDK. Both paths build a base message with id, time
 * and direction, then copy it into a typed variant. toFields flattens message content into a
 * string map, and productMessage fills product-link fields from that map. A null result means the
 * input has nothing to display and should be skipped.
 */
package com.alronor.emotionvalue.utils.chat

import com.alronor.emotionvalue.bean.chat.ChatHistoryItem
import com.alronor.emotionvalue.bean.chat.ChatMessage
import com.alronor.emotionvalue.manager.UserDataManager
import com.google.gson.Gson
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import org.json.JSONObject

/**
 * 聊天数据转换：后端历史消息、融云消息 → 界面使用的 ChatMessage
 */
object ChatDataUtil {

    /** 表情面板的表情 */
    val emojiList = listOf(
        "😀", "😁", "😂", "🤣", "😊", "😍", "😘", "😎",
        "🤔", "😅", "😭", "😡", "😱", "😴", "🙄", "😏",
        "👍", "👎", "👏", "🙏", "💪", "👌", "✌️", "🤝",
        "❤️", "💔", "🌹", "🎉", "🎁", "🔥", "☕", "💰"
    )

    /**
     * 后端历史消息（chat/content/list）转换，type：1 文字、2 图片、3 订单、4 语音、5 商品链接；
     * 无法显示的消息返回 null
     */
    fun convertToChatMessage(item: ChatHistoryItem): ChatMessage? {
        // text prefers a content field inside structured content and falls back to the raw string:
        // plain "hi" yields no fields and text "hi", while {"content":"a.jpg"} yields text
        // "a.jpg".
        val body = toFields(item.content)
        val text = body["content"] ?: (item.content as? String).orEmpty()
        val base = ChatMessage(
            messageId = item.messageId ?: item.id ?: "",
            sentTime = if (item.sentTime > 0) item.sentTime else ChatUtils.parseCreateTime(item.createTime),
            direction = if (item.direction == "send" || item.direction == "sent") "sent" else "received",
            status = "sent",
            tag = item.tag ?: "",
            type = item.type
        )
        // Branch order matters. The order and product checks also match on messageType, so they
        // take priority over the numeric type. Image and voice items with empty text are dropped.
        // Any other type with text becomes a text message, including type 1 and unknown numbers.
        return when {
            item.type == 3 || item.messageType == "order" -> base.copy(
                messageType = "order",
                orderId = item.orderId ?: body["orderId"].orEmpty(),
                productName = item.productName ?: body["productName"].orEmpty(),
                mainImageUrl = item.mainImageUrl ?: body["mainImageUrl"].orEmpty(),
                skuTitle = item.skuTitle ?: body["skuTitle"].orEmpty(),
                salePrice = item.salePrice ?: body["salePrice"]?.toDoubleOrNull() ?: 0.0,
                orderStatus = item.orderStatus ?: body["orderStatus"].orEmpty()
            )
            item.type == 5 || item.messageType == "product" -> productMessage(base, body)
            item.type == 2 -> if (text.isEmpty()) null else base.copy(messageType = "image", imageUrl = text)
            // Duration goes through Double, so "12.5" becomes 12; a missing or non-numeric value
            // gives 0.
            item.type == 4 -> if (text.isEmpty()) null else base.copy(
                messageType = "voice", voiceUrl = text, voiceDuration = body["duration"]?.toDoubleOrNull()?.toInt() ?: 0
            )
            text.isEmpty() -> null
            else -> base.copy(messageType = "RC:TxtMsg", content = text)
        }
    }

    /**
     * 收到的融云消息转换；发送者是当前用户时按“发送”显示
     */
    fun convertReceivedMessage(message: Message, currentUserId: String?): ChatMessage? {
        // A message whose sender matches the current user shows on the sent side; with a null or
        // empty user id, every message is shown as received.
        val direction = if (!currentUserId.isNullOrEmpty() && message.senderUserId == currentUserId) "sent" else "received"
        val base = ChatMessage(
            messageId = message.messageId.toString(),
            sentTime = message.sentTime,
            direction = direction,
            status = "sent"
        )
        val content = message.content
        if (content is ImageMessage) {
            // The local file is preferred over the thumbnail URI; an image with neither is
            // dropped.
            val uri = (content.localUri ?: content.thumUri)?.toString() ?: return null
            return base.copy(messageType = "RC:ImgMsg", imageUrl = uri)
        }
        // Content that is neither an image nor text is dropped.
        val raw = (content as? TextMessage)?.content ?: return null
        // 发送方把消息包成 JSON（messageType/content/duration…），纯文本直接显示
        val json = runCatching { JSONObject(raw) }.getOrNull()
            ?: return base.copy(messageType = "RC:TxtMsg", content = raw)
        // productMessage needs a string map, so the same raw text is flattened again through
        // toFields, with its number handling.
        val body = toFields(raw)
        val value = json.optString("content")
        // A JSON payload without messageType is treated as text; an unrecognised messageType is
        // kept as "unknown" rather than dropped.
        return when (json.optString("messageType", "text")) {
            "image" -> base.copy(messageType = "image", imageUrl = value)
            "voice" -> base.copy(messageType = "voice", voiceUrl = value, voiceDuration = json.optInt("duration"), type = 4)
            "order" -> base.copy(
                messageType = "order", type = 3, orderId = json.optString("orderId"),
                productName = json.optString("productName"), mainImageUrl = json.optString("mainImageUrl"),
                skuTitle = json.optString("skuTitle"), salePrice = json.optDouble("salePrice", 0.0),
                orderStatus = json.optString("orderStatus")
            )
            "product" -> productMessage(base, body)
            "text" -> base.copy(messageType = "RC:TxtMsg", content = value)
            else -> base.copy(messageType = "unknown")
        }
    }

    /**
     * 融云历史消息转换，方向按当前登录用户判断
     */
    fun convertRongMessageToChatMessage(message: Message): ChatMessage? =
        convertReceivedMessage(message, UserDataManager.getUserId())

    /**
     * Missing keys fall back to empty strings, prices to 0.0, buyoutSend to 2 and
     * productLinkStatus to "生效"; a status that is present but empty is kept as it is.
     */
    private fun productMessage(base: ChatMessage, body: Map<String, String>) = base.copy(
        messageType = "product",
        shopId = body["shopId"].orEmpty(),
        productId = body["productId"].orEmpty(),
        code = body["code"].orEmpty(),
        productName = body["productName"].orEmpty(),
        mainImageUrl = body["mainImageUrl"].orEmpty(),
        text = body["text"].orEmpty(),
        salePrice = body["salePrice"]?.toDoubleOrNull() ?: 0.0,
        costPrice = body["costPrice"]?.toDoubleOrNull() ?: 0.0,
        buyoutSend = body["buyoutSend"]?.toDoubleOrNull()?.toInt() ?: 2,
        productLinkStatus = body["productLinkStatus"] ?: "生效"
    )

    /**
     * 消息内容的字段：对象、JSON 字符串或 key=value 形式的字符串；纯文本没有字段
     */
    private fun toFields(content: Any?): Map<String, String> {
        // Strings that fail to parse as JSON but look like a map's text form, such as "{a=1,
        // b=2}", lose their braces and are parsed as key=value pairs. Any other string counts as
        // plain text with no fields. Objects that are not strings are turned into JSON by Gson
        // first.
        val json = when (content) {
            null -> return emptyMap()
            is String -> runCatching { JSONObject(content) }.getOrNull()
                ?: return if (content.startsWith("{") && content.contains("=")) {
                    ChatUtils.parseKeyValueString(content.trim('{', '}')).orEmpty()
                } else emptyMap()
            else -> runCatching { JSONObject(Gson().toJson(content)) }.getOrNull() ?: return emptyMap()
        }
        // Whole numbers lose their fraction, so 12.0 becomes "12" while 12.5 stays "12.5"; ids and
        // counts therefore read back as integers.
        return json.keys().asSequence().associateWith { key ->
            json.opt(key)?.let { if (it is Number && it.toDouble() == it.toLong().toDouble()) it.toLong().toString() else it.toString() }.orEmpty()
        }
    }
}
