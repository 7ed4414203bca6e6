/*
 * Nullable product name and two image strings, nested as IntegralRecord.orders.
 */
package com.alronor.emotionvalue.bean.points

data class IntegralRecordOrder(
    val productName: String?,
    val productMainImg: String?,
    val productImg: String?
)
