package com.alronor.emotionvalue.bean.bill

/**
 * 还款记录单条数据
 */
data class RepaymentRecord(
    val period: String = "",
    val title: String = "",
    val amount: String = "",
    val payableAmount: String = "",
    val actualAmount: String = "",
    val paymentTime: String = "",
    val desc: String = "",
    val time: String = "",
    val status: Int = 0,
    val overdueDays: String = "",
    val isFirst: Boolean = false,
    val isLast: Boolean = false
)
