package com.alronor.emotionvalue.bean.mine

/**
 * 交易记录数据类
 */
data class TransactionInfo(
    val completedOrderCount: Int = 0,     // 已完成订单数量
    val wishlistCount: Int = 0,           // 心愿单数量
    val addressCount: Int = 0             // 地址数量
)
