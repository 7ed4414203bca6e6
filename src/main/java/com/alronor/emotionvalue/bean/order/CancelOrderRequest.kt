package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

// ========== 取消订单 ==========

/**
 * 取消订单请求
 */
data class CancelOrderRequest(
    @SerializedName("orderId")
    val orderId: String,

    @SerializedName("cancelReason")
    val cancelReason: String
)
