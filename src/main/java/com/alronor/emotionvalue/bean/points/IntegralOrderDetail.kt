/*
 * Groups one order's fields, all nullable, so each read needs a null check; the address is nested
 * as an IntegralOrderAddress rather than kept as a flat string.
 */
package com.alronor.emotionvalue.bean.points

data class IntegralOrderDetail(
    val id: String?,
    val orderId: String?,
    val productName: String?,
    val productMainImg: String?,
    val mainImg:String?,
    val productSpec:String?,
    val integralTitle:String?,
    val integralNum:Int?,
    val amount:String?,
    val status:String?,
    val ordersRemark:String?,
    val ordersAddress: IntegralOrderAddress?,
    val realname:String?,
    val telephone:String?,
    val createTime: String?,
    val cancelTime:String?,
    val payUrl:String?,
    val freightType:Int?
)
