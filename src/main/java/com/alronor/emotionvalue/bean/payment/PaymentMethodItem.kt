package com.alronor.emotionvalue.bean.payment

/**
 * 支付方式项
 */
data class PaymentMethodItem(
    val type: String,
    val name: String,
    val desc: String,
    val icon: Int,
    val iconUrl: String? = null,
    var isSelected: Boolean = false
)
