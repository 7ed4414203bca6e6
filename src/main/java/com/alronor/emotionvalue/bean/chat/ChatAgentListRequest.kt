package com.alronor.emotionvalue.bean.chat

/**
 * 会话列表请求
 *
 * @param uid        用户 ID
 * @param pageNumber 页码
 * @param pageSize   每页大小
 */
data class ChatAgentListRequest(
    val uid: String,
    val pageNumber: Int = 1,
    val pageSize: Int = 10
)
