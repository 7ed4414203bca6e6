package com.alronor.emotionvalue.bean.esign

import com.google.gson.annotations.SerializedName

/**
 * 类名: EsignFaceAuthInitResponse
 * 包名: com.alronor.emotionvalue.bean.esign
 * 用途  电子签刷脸认证初始化响应
 */
data class EsignFaceAuthInitResponse(
    /** 人脸认证页面链接 */
    @SerializedName("faceUrl") val faceUrl: String? = null,
    /** 认证ID */
    @SerializedName("certifyId") val certifyId: String? = null,
    /** 认证状态 */
    @SerializedName("status") val status: Int? = null
) {
    /** 返回 faceUrl */
    val faceAuthCode: String? get() = faceUrl
}
