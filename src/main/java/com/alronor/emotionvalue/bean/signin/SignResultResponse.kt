package com.alronor.emotionvalue.bean.signin

import com.google.gson.annotations.SerializedName

/**
 * 签到结果实体类
 */
data class SignResultResponse(
    @SerializedName("points")
    val points: Int? = 0, // 签到获得的积分
    @SerializedName("signDays")
    val signDays: Int? = 0, // 当前连续签到天数
    @SerializedName("message")
    val message: String? = null // 签到结果消息
)
