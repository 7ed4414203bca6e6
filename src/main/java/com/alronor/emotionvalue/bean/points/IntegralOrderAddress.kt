/*
 * Wraps one nullable detailsAddress string, nested in IntegralOrderDetail as ordersAddress.
 */
package com.alronor.emotionvalue.bean.points

data class IntegralOrderAddress(
    val detailsAddress : String?
)
