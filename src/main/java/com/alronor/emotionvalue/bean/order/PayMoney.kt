/*
 * Wraps a single nullable amount that is kept as a string rather than a number.
 */
package com.alronor.emotionvalue.bean.order

data class PayMoney(
    val payMoney: String?
)
