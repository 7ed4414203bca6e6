/*
 * Maps one voucher detail record from JSON via Gson; status is numeric, the amount is kept as a
 * String, and absent keys stay null.
 */
package com.alronor.emotionvalue.bean.quota

import com.google.gson.annotations.SerializedName

data class VoucherDetailItem(
    @SerializedName("paorderId") val paorderId: String? = null,
    @SerializedName("currentPeriods") val currentPeriods: Int? = null,
    @SerializedName("currentAmount") val currentAmount: String? = null,
    @SerializedName("timeScope") val timeScope: String? = null,
    @SerializedName("status") val status: Int? = null,
)
