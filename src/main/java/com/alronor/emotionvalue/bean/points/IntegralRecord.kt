/*
 * Holds one record entry whose fields are all nullable, with optional nested order and
 * integral-order details.
 */
package com.alronor.emotionvalue.bean.points

data class IntegralRecord(
    val id: String?,
    val recordId: String?,
    val recordName: String?,
    val integralTitle: String?,
    val integralNum: Int?,
    val type: Int?,
    val createTime: String?,
    val orders: IntegralRecordOrder?,
    val integralOrders: IntegralOrderInfo?,
)
