package com.alronor.emotionvalue.bean.logistics

import com.google.gson.annotations.SerializedName

/**
 * 快递轨迹响应数据
 */
data class ExpressTrackResponse(
    @SerializedName("list") val list: List<LogisticsInfo>? = null, // 物流记录列表
    @SerializedName("street") val street: String? = null, // 街道信息
    @SerializedName("trailUrl") val trailUrl: String? = null // 轨迹地址
)
