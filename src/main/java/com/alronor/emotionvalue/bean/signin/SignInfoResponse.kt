package com.alronor.emotionvalue.bean.signin

import com.google.gson.annotations.SerializedName

/**
 * 签到信息响应
 * @property currentPoints 当前积分
 * @property signDays 累计签到天数
 * @property tomorrowPoints 明日可得积分
 * @property isSigned 是否已签到今日
 * @property signDate 签到日期
 */
data class SignInfoResponse(
    @SerializedName("currentPoints")
    val currentPoints: Int? = 0,
    @SerializedName("signDays")
    val signDays: Int? = 0,
    @SerializedName("tomorrowPoints")
    val tomorrowPoints: Int? = 0,
    @SerializedName("isSigned")
    val isSigned: Boolean? = false,
    @SerializedName("signDate")
    val signDate: String? = null
)
