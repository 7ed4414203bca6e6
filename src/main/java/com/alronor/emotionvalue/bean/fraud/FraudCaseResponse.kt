package com.alronor.emotionvalue.bean.fraud

import com.google.gson.annotations.SerializedName

/**
 * 防诈案例响应
 */
data class FraudCaseResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("rows")
    val rows: List<FraudCaseItem>? = null
)
