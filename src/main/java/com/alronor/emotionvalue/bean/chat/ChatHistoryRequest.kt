/*
 * Paged chat history query for one agent, defaulting to page 1 with 20 records.
 */
package com.alronor.emotionvalue.bean.chat

data class ChatHistoryRequest(
    val agentId: String,
    val pageNumber: Int = 1,
    val pageSize: Int = 20
)
