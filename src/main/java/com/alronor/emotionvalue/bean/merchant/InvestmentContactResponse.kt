package com.alronor.emotionvalue.bean.merchant

import com.google.gson.annotations.SerializedName

/**
 * 招商联系方式数据
 */
data class InvestmentContactResponse(
    @SerializedName("contactPhone") val contactPhone: String? = null,
    @SerializedName("contactEmail") val contactEmail: String? = null,
    @SerializedName("merchantOnboard") val merchantOnboard: String? = null,
    @SerializedName("brandOnboard") val brandOnboard: String? = null
)
