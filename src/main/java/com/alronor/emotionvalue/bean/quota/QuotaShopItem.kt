/*
 * Maps one shop entry from JSON via Gson; the credit and repayment amounts arrive as strings, and
 * any absent key leaves its property null.
 */
package com.alronor.emotionvalue.bean.quota

import com.google.gson.annotations.SerializedName

data class QuotaShopItem(
    @SerializedName("shopId") val shopId: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("remainingCredit") val remainingCredit: String? = null,
    @SerializedName("totalRepayment") val totalRepayment: String? = null,
)
