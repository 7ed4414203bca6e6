/*
 * Gson maps each JSON key onto the same-named field for one bill record.
 */
package com.alronor.emotionvalue.bean.bill

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing keys stay null; amounts and credit are strings.
 */
data class BillRecordItem(
    @SerializedName("consumeTypeDesc")
    val consumeTypeDesc: String? = null,

    @SerializedName("createTime")
    val createTime: String? = null,

    @SerializedName("consumeAmount")
    val consumeAmount: String? = null,

    @SerializedName("actionType")
    val actionType: Int? = null,

    @SerializedName("afterCredit")
    val afterCredit: String? = null
)
