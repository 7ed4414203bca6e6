package com.alronor.emotionvalue.bean.chat

/**
 * 会话列表项
 *
 * @param shopId      店铺 ID
 * @param shopName    店铺名称
 * @param shopLogo    店铺 Logo URL
 * @param agentId     Agent ID
 * @param number      消息数
 * @param lastMessage 最后一条消息文本
 * @param lastTime    最后消息时间戳
 */
data class ChatAgentItem(
    val shopId: String? = null,
    val shopName: String? = null,
    val shopLogo: String? = null,
    val agentId: String? = null,
    val number: Int = 0,
    val lastMessage: String? = null,
    val lastTime: Long = 0L
)
