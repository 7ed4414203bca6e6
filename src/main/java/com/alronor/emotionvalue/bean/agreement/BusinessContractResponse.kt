package com.alronor.emotionvalue.bean.agreement

/**
 * 商家协议响应 Bean
 */
data class BusinessContractResponse(
    val auditYinsi: String? = null,
    val fileName: String? = null,
    val auditYinsifileName: String? = null,
    val yinsistr: String? = null,
    val auditYinsiHtmlContent: String? = null,
    val yinsi: String? = null,
    val htmlContent: String? = null
)
