package com.alronor.emotionvalue.bean.payment

import com.google.gson.annotations.SerializedName

/**
 * 绑定银行卡请求参数
 */
data class AddBankCardRequest(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("channelId")
    val channelId: String = "001"
)
