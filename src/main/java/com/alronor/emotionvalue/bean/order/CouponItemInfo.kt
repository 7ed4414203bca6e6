/*
 * Pairs nullable payment and order data with mutable use count and discount amount strings.
 */
package com.alronor.emotionvalue.bean.order

data class CouponItemInfo(
    val payMoney: PayMoney?,
    val order: SignableOrder?,
    var useNum: String?,
    var discountAmount: String?
)
