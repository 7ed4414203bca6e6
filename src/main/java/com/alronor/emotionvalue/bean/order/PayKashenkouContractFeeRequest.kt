/*
 * Gson body with an order id, a pay platform and an optional coupon; couponNum still has no
 * default.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

data class PayKashenkouContractFeeRequest(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("payPlatform")
    val payPlatform: String,
    @SerializedName("couponNum")
    val couponNum: String?
)
