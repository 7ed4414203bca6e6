/*
 * Gson-mapped shop-level response carrying shop identity, logo, a preformatted pending-amount
 * string and the shop's PendingOrderItem list under "userOrderResps".
 */
package com.alronor.emotionvalue.bean.pending

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so absent JSON keys leave null values.
 */
data class PendingCreditResponse(
    @SerializedName("shopId")
    val shopId: String? = null,
    @SerializedName("agentId")
    val agentId: String? = null,
    @SerializedName("shopName")
    val shopName: String? = null,
    @SerializedName("shopLogo")
    val shopLogo: String? = null,
    @SerializedName("waitPayAmountOfShopContent")
    val waitPayAmountOfShopContent: String? = null,
    @SerializedName("userOrderResps")
    val userOrderResps: List<PendingOrderItem>? = null
)
