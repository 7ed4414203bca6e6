package com.alronor.emotionvalue.bean.payment

/**
 * 小程序配置响应
 */
data class AppletConfigResponse(
    val shortLinkMain: String? = null,
    val qrCodeUrl: String? = null,
    val qrCode: String? = null,
    val shareUrl: String? = null,
    val link: String? = null
)
