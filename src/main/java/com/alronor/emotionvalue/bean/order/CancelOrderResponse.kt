package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

/**
 * 取消订单响应
 */
data class CancelOrderResponse(
    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null
)
