package com.alronor.emotionvalue.bean.certificate

/**
 * Description: 认证响应数据类
 */
data class CertificationResponse(
    val uid: String? = null,
    val isPass: Int? = null,         // 认证是否通过
    val reason: String?=null ,          // 认证结果原因
    val billStatus : String? = null
)
