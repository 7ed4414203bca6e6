package com.alronor.emotionvalue.bean.logistics

import com.google.gson.annotations.SerializedName

/**
 * 物流追踪请求参数
 */
data class LogisticsRequest(
    @SerializedName("orderId")
    val orderId: String
)
