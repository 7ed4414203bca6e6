package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 支付宝订单响应数据类
 */
data class AlipayOrderMap(
    @SerializedName("orderString")
    val orderString: String? = null  // 支付宝订单字符串
) : Serializable
