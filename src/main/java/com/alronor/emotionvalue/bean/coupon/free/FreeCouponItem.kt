/*
 * Holds nullable coupon fields; status alone is a var, so it can change after construction.
 */
package com.alronor.emotionvalue.bean.coupon.free

data class FreeCouponItem(
    val amount: Float?,
    val img: String?,
    val code: String?,
    val displayNote: String?,
    val endTime: String?,
    val title: String?,
    var status: String?
)
