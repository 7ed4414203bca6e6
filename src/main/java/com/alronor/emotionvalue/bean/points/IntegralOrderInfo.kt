/*
 * Holds an order id, image and status; only status is reassignable (var).
 */
package com.alronor.emotionvalue.bean.points

data class IntegralOrderInfo(
    val orderId:String?,
    val productMainImg:String?,
    var status:String?
)
