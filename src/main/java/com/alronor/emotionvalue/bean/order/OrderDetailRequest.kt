package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

/**
 * 订单详情请求体
 */
data class OrderDetailRequest(
    @SerializedName("orderId")
    val orderId: String,

    @SerializedName("uid")
    val uid: String
)
