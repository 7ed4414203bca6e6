/*
 * Credit record entry whose six fields all default to null, so it can be built with no arguments.
 */
package com.alronor.emotionvalue.bean.credit

data class CreditRecordItem(
    val id: String? = null,
    val consumeTypeDesc: String? = null,
    val createTime: String? = null,
    val consumeAmount: String? = null,
    val actionType: Int? = null,
    val afterCredit: String? = null
)
