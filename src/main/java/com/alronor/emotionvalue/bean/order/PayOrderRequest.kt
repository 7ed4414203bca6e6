/*
 * Gson-serialized request body for paying one or more orders of a single shop in one call, with
 * the total amount sent as a string.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Only the first four fields must be supplied; the rest take defaults.
 */
data class PayOrderRequest(
    @SerializedName("orderIds")
    val orderIds: List<String>,

    @SerializedName("uid")
    val uid: String,

    @SerializedName("shopId")
    val shopId: String,

    @SerializedName("totalAmount")
    val totalAmount: String,

    @SerializedName("paymentMethod")
    val paymentMethod: String = "HFB_PAYMENT",

    @SerializedName("payPlatform")
    val payPlatform: String = "APP",

    @SerializedName("couponCode")
    val couponCode: String = ""
)
