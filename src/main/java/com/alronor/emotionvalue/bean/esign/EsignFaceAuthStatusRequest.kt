package com.alronor.emotionvalue.bean.esign

import com.google.gson.annotations.SerializedName

/**
 * 类名: EsignFaceAuthStatusRequest
 * 包名: com.alronor.emotionvalue.bean.esign
 * 用途  电子签刷脸状态查询请求参数
 */
data class EsignFaceAuthStatusRequest(
    /** 用户id */
    @SerializedName("uid") val uid: String,
    /** 订单id */
    @SerializedName("orderId") val orderId: String,
    /** 渠道id，默认 001 */
    @SerializedName("channelId") val channelId: String = "001"
)
