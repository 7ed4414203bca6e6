package com.alronor.emotionvalue.bean.fraud

import com.google.gson.annotations.SerializedName

/**
 * 防诈案例条目
 */
data class FraudCaseItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("informationContent")
    val informationContent: String? = null,
    @SerializedName("informationType")
    val informationType: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("createTime")
    val createTime: String? = null
)
