package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 微信支付订单参数
 */
data class WechatOrderMap(
    @SerializedName("timeStamp")
    val timeStamp: String? = null,

    @SerializedName("nonceStr")
    val nonceStr: String? = null,

    @SerializedName("package")
    val packageValue: String? = null,

    @SerializedName("signType")
    val signType: String? = null,

    @SerializedName("paySign")
    val paySign: String? = null
) : Serializable
