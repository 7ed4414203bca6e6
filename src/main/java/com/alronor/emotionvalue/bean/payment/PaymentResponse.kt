package com.alronor.emotionvalue.bean.payment

import java.io.Serializable

/**
 * 支付接口响应：code 为 -1 表示失败；payUrl 按支付方式为支付链接、二维码链接或短信流水号
 */
data class PaymentResponse(
    val code: Int? = null,
    val msg: String? = null,
    val payUrl: String? = null,
    val orderString: String? = null       // 支付宝 orderString
) : Serializable
