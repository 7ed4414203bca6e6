/*
 * One page of history records, where records may be null but the counts default.
 */
package com.alronor.emotionvalue.bean.chat

data class ChatHistoryResponse(
    val records: List<ChatHistoryItem>? = null,
    val total: Int = 0,
    val current: Int = 1,
    val pages: Int = 1
)
