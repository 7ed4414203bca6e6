package com.alronor.emotionvalue.bean.certificate

/**
 * Description: 认证状态响应
 */
data class CertificationStatusResponse(
    val idCard: String? = null,           // 身份证号
    val idCardBackUrl: String? = null,    // 身份证反面URL
    val idCardFrontUrl: String? = null,   // 身份证正面URL
    val isReceive: Int? = null,           // 是否接收
    val userName: String? = null,         // 用户名
    val isPass: Int? = null,              // 原始认证状态
    val billStatus: String? = null,       // 認證狀態文本表示
    val creditAmount: String? = null,     // 授信额度
    val billExplain: String? = null       // 账单说明
)
