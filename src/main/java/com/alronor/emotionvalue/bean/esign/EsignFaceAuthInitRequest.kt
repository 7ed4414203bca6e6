package com.alronor.emotionvalue.bean.esign

import com.google.gson.annotations.SerializedName

/**
 * 类名: EsignFaceAuthInitRequest
 * 包名: com.alronor.emotionvalue.bean.esign
 * 用途  电子签刷脸认证初始化请求参数
 */
data class EsignFaceAuthInitRequest(
    /** 用户id */
    @SerializedName("uid") val uid: String,
    /** 认证服务类型，默认 2 */
    @SerializedName("authType") val authType: Int = 2,
    /** 认证请求号 */
    @SerializedName("requestNo") val requestNo: String? = null,
    /** 订单id */
    @SerializedName("orderId") val orderId: String? = null,
    /** 渠道id，默认 001 */
    @SerializedName("channelId") val channelId: String = "001"
)
