package com.alronor.emotionvalue.bean.payment

/**
 * 好友支付记录项
 */
data class FriendPayRecordItem(
    val amount: String? = null,
    val code: String? = null,
    val status: String? = null,
    val createTime: String? = null,
)
