/*
 * Maps one voucher record from JSON through Gson; because every property defaults to null, keys
 * missing from the payload stay null.
 */
package com.alronor.emotionvalue.bean.quota

import com.google.gson.annotations.SerializedName

data class MyVoucherItem(
    @SerializedName("paorderId") val paorderId: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("payAmount") val payAmount: Any? = null,
    @SerializedName("periodsAmount") val periodsAmount: Any? = null,
    @SerializedName("totalPeriods") val totalPeriods: Any? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("upAmount") val upAmount: Any? = null,
    @SerializedName("amountScope") val amountScope: String? = null,
    @SerializedName("displayNote") val displayNote: String? = null,
)
