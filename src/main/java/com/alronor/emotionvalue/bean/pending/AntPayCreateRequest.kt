package com.alronor.emotionvalue.bean.pending

import com.google.gson.annotations.SerializedName

/**
 * 花呗分期支付创建请求
 */
data class AntPayCreateRequest(
    @SerializedName("orderId")
    val orderId: String,
    /** 所选分期期数 */
    @SerializedName("alipayCurrentPeriods")
    val alipayCurrentPeriods: Int
)
