/*
 * Holds one product's nullable fields; amount here is Double, whereas IntegralOrderDetail stores
 * amount as String.
 */
package com.alronor.emotionvalue.bean.points

data class IntegralProduct(
    val id:String?,
    val productName:String?,
    val mainImg:String?,
    val integralNum:Int?,
    val discountPrice:Int?,
    val amount:Double?,
    val productSpec:String?,
    val productColour:String?,
    val productNum:Int?,
    val freightType:Int?
)
