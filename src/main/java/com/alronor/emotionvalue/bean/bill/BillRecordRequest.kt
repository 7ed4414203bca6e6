/*
 * Gson serializes this bill-record request to JSON with one required shopId.
 */
package com.alronor.emotionvalue.bean.bill

import com.google.gson.annotations.SerializedName

data class BillRecordRequest(
    @SerializedName("shopId")
    val shopId: String
)
