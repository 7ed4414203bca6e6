/*
 * Body of a payment request, serialized by Gson under the SerializedName keys.
 */
package com.alronor.emotionvalue.bean.payment

import com.google.gson.annotations.SerializedName

/**
 * Amount, order ids, method and shop id must be supplied, while payPlatform, couponNum and
 * hfbSignNo fall back to defaults.
 */
data class PaymentRequest(
    @SerializedName("totalAmount")
    val totalAmount: Double,  // 支付总金额

    @SerializedName("orderIds")
    val orderIds: List<String>,  // 订单号列表

    @SerializedName("paymentMethod")
    val paymentMethod: String,  // 支付方式

    @SerializedName("payPlatform")
    val payPlatform: String = "APP",  // 支付平台

    @SerializedName("shopId")
    val shopId: String,  // 商家id

    @SerializedName("couponNum")
    val couponNum: String = "",  // 优惠券标识

    @SerializedName("hfbSignNo")
    val hfbSignNo: String? = null
)
