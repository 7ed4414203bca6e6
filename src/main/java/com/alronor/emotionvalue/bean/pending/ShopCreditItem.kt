/*
 * Gson-mapped record for one shop credit entry, with every field a nullable String so absent JSON
 * keys stay null.
 */
package com.alronor.emotionvalue.bean.pending

import com.google.gson.annotations.SerializedName

data class ShopCreditItem(
    @SerializedName("shopId") val shopId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("totalRepayment") val totalRepayment: String? = null,
    @SerializedName("key") val key: String? = null
)
