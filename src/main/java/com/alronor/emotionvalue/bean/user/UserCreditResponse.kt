package com.alronor.emotionvalue.bean.user

import com.google.gson.annotations.SerializedName

/**
 * 用户积分响应
 */
data class UserCreditResponse(
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("balaceCredit")
    val balaceCredit: String? = null,
    @SerializedName("shopLogs")
    val shopLogs: Any? = null,
    @SerializedName("activeShopNum")
    val activeShopNum: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("userIntegral")
    val userIntegral: Any? = null
)
