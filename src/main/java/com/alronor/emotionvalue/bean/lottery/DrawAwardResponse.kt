package com.alronor.emotionvalue.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * 抽奖结果响应
 */
data class DrawAwardResponse(
    @SerializedName("awardId")
    val awardId: String? = null,
    @SerializedName("userAwardType")
    val userAwardType: Int? = null,
    @SerializedName("userAwardId")
    val userAwardId: String? = null,
    @SerializedName("userIntegralId")
    val userIntegralId: String? = null,
    @SerializedName("userAwardTitle")
    val userAwardTitle: String? = null,
    @SerializedName("userAwardImg")
    val userAwardImg: String? = null,
    @SerializedName("codeValTypeContent")
    val codeValTypeContent: Int? = null,
    @SerializedName("couponTitle")
    val couponTitle: String? = null,
    @SerializedName("couponAmount")
    val couponAmount: Double? = null,
)
