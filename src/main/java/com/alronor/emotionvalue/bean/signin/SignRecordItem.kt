package com.alronor.emotionvalue.bean.signin

import com.google.gson.annotations.SerializedName

/**
 * 签到记录实体类
 */
data class SignRecordItem(
    @SerializedName("date")
    val date: String? = null, // 签到日期
    @SerializedName("points")
    val points: Int? = 0, // 获得积分
    @SerializedName("isSigned")
    val isSigned: Boolean? = false // 是否已签到
)
