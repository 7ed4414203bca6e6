package com.alronor.emotionvalue.bean.chat

/**
 * 聊天信息
 */
data class ChatInfo(
    val id: String = "",
    val shopName: String = "",
    val shopLogo: String = "",
    val agentId: String = "",
    val date: String = ""
)
