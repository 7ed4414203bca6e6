/*
 * Carries one chat message's sender, target and shop ids; content is untyped, and type defaults to
 * 1.
 */
package com.alronor.emotionvalue.bean.chat

data class SendMessageRequest(
    val channelId: String,
    val shopId: String,
    val userId: String,
    val uid: String,
    val targetUserId: String,
    val agentId: String = "",
    val type: Int =1 ,
    val content: Any
)
