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
) {
    /** 还款页（RepaymentActivity）的记录写法：按订单字段对应到上面的时间线字段 */
    constructor(
        statusType: Int, id: String, status: String, amount: String, totalPrice: String, staging: String,
        time: String, serviceFee: String, startTime: String, statusText: String,
        showRepayButton: Boolean, showShopInfo: Boolean
    ) : this(
        period = id, title = status, amount = amount, payableAmount = totalPrice, actualAmount = staging,
        paymentTime = time, desc = serviceFee, time = startTime, status = statusType, overdueDays = statusText
    )
}
