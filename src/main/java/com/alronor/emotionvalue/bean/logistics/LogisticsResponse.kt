package com.alronor.emotionvalue.bean.logistics

import com.google.gson.annotations.SerializedName

/**
 * 物流追踪响应数据
 */
data class LogisticsResponse(
    @SerializedName("company") val company: String? = null, // 物流公司名称
    @SerializedName("logisticsNo") val logisticsNo: String? = null, // 物流单号
    @SerializedName("list") val list: List<LogisticsInfo>? = null // 物流记录列表
)
