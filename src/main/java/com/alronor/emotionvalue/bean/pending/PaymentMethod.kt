package com.alronor.emotionvalue.bean.pending

// ---------- 支付方式 ----------
data class PaymentMethod(
    val name: String,
    val payType: String,
    val iconRes: Int,
    val desc: String = "",
    var isSelected: Boolean = false
)
