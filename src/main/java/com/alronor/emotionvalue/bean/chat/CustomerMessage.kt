package com.alronor.emotionvalue.bean.chat

/**
 * 客服消息实体类
 */
data class CustomerMessage(
    val shopId: String = "",           // 店铺ID
    val shopName: String = "",         // 店铺名称
    val shopLogo: String = "",         // 店铺头像 路径
    val agentId: String = "",          // 客服ID
    val lastMessage: String = "",      // 最后一条消息
    val lastMessageType: Int = 0,      // 最后一条消息类型
    val lastMessageTime: String = "",  // 最后一条消息时间
    var unreadCount: Int = 0,          // 未读消息数
    var targetId: String? = null,      // 会话targetId
    var tenantUuid: String? = null     // tenantUuid
)
