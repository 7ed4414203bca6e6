package com.alronor.emotionvalue.bean.mine

/**
 * 订单状态项数据
 */
data class OrderStatusItem(
    val type: String,
    val text: String,
    val iconRes: Int,
    val count: Int = 0
)
