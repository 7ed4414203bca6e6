package com.alronor.emotionvalue.bean.order

// 卡神卡签名请求体
data class KashenkouSignRequest(
    val orderId: String,
    val payPlatform: String,
    val latitude: String,
    val longitude: String
)
