/*
 * Gson request body pairing an orderId with a shopId; either may be null.
 */
package com.alronor.emotionvalue.bean.pending

import com.google.gson.annotations.SerializedName

data class PendingCreditRequest(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("shopId")
    val shopId: String? = null
)
