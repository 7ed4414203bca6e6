package com.alronor.emotionvalue.bean.message

import com.google.gson.annotations.SerializedName

/**
 * 客户消息 - 消息列表项
 */
data class CustomerMessageItem(
    @SerializedName("shopId") val shopId: String? = null,           // 商家ID
    @SerializedName("shopName") val shopName: String? = null,       // 商家名称
    @SerializedName("shopLogo") val shopLogo: String? = null,       // 商家logo
    @SerializedName("agentId") val agentId: String? = null,         // 代理商ID
    @SerializedName("lastMessage") val lastMessage: String? = null, // 最后一条消息
    @SerializedName("lastMessageType") val lastMessageType: Int? = null, // 最后一条消息类型
    @SerializedName("lastMessageTime") val lastMessageTime: String? = null, // 最后一条消息时间
    @SerializedName("unreadCount") val unreadCount: Int? = null,    // 未读数
    @SerializedName("myUnreadCount") val myUnreadCount: Int? = null, // 我的未读数
    @SerializedName("targetId") var targetId: String? = null,       // IM targetId
    @SerializedName("tenantUuid") var tenantUuid: String? = null,   // IM tenantUuid
)
