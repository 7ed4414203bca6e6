package com.alronor.emotionvalue.bean.invoice

import com.google.gson.annotations.SerializedName

/**
 * 可开发票订单
 */
data class InvoiceOrder(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("mainImageUrl")
    val mainImageUrl: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("specValue")
    val specValue: String? = null,
    @SerializedName("totalRent")
    val totalRent: String? = null,
    @SerializedName("paymentTime")
    val paymentTime: String? = null
)
