/*
 * Holds one chat history record: message identity, content, direction and timing, plus optional
 * order and product fields; every property has a default, so an instance can be built with no
 * arguments.
 */
package com.alronor.emotionvalue.bean.chat

data class ChatHistoryItem(
    val id: String? = null,
    val messageId: String? = null,
    val content: Any? = null, // 这里先设为 Any
    val type: Int = 1,
    val messageType: String = "",
    val direction: String? = null,
    val sentTime: Long = 0L,
    val createTime: String? = null,
    val senderUserId: String? = null,
    val status: String? = null,
    val orderId: String? = null,
    val productName: String? = null,
    val mainImageUrl: String? = null,
    val skuTitle: String? = null,
    val salePrice: Double? = null,
    val orderStatus: String? = null,
    val tag: String? = null
)
