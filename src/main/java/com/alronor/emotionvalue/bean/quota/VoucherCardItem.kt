/*
 * Maps one voucher card record from JSON via Gson; every property defaults to null, so keys
 * missing from the payload stay null.
 */
package com.alronor.emotionvalue.bean.quota

import com.google.gson.annotations.SerializedName

data class VoucherCardItem(
    @SerializedName("paorderId") val paorderId: String? = null,
    @SerializedName("currentPeriods") val currentPeriods: Int? = null,
    @SerializedName("currentAmount") val currentAmount: String? = null,
    @SerializedName("cardCode") val cardCode: String? = null,
    @SerializedName("cardPwd") val cardPwd: String? = null,
    @SerializedName("staId") val staId: String? = null,
    @SerializedName("status") val status: Int? = null,
)
