package com.alronor.emotionvalue.bean.payment

import com.google.gson.annotations.SerializedName

/**
 * 银行卡支付请求参数
 */
data class BankCardPaymentRequest(
    @SerializedName("serialId")
    val serialId: String,

    @SerializedName("verify_code")
    val verifyCode: String,

    @SerializedName("orderIds")
    val orderIds: List<String>
)
