package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 提交订单响应
 */
data class SubmitOrderResponse(
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("freezeUrl")
    val freezeUrl: String? = null,

    @SerializedName("wechatOrderMap")
    val wechatOrderMap: com.alronor.emotionvalue.bean.order.WechatOrderMap? = null,

    @SerializedName("alipayOrderMap")
    val alipayOrderMap: com.alronor.emotionvalue.bean.order.AlipayOrderMap? = null
) : Serializable
