/*
 * Groups coupon items that share one code, with a count and a usability flag.
 */
package com.alronor.emotionvalue.bean.coupon

data class CouponGroup(
    // 折扣券代码
    val code: String,
    // 所有折扣券
    val coupons: MutableList<CouponItem> = ArrayList(),
    // 折扣券数量
    var count: Int = 0,

    var isCanUse: Boolean = true
)
