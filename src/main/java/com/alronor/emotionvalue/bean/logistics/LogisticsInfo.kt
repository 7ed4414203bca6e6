package com.alronor.emotionvalue.bean.logistics

import com.google.gson.annotations.SerializedName

/**
 * 物流信息
 */
data class LogisticsInfo(
    @SerializedName("time") val time: String? = null, // 抵达时间
    @SerializedName("context") val context: String? = null, // 物流状态描述
    @SerializedName("ftime") val ftime: String? = null, // 格式化后的时间
    @SerializedName("status") val status: String? = null, // 简短的物流状态
    @SerializedName("isCompleted") val isCompleted: Boolean = false // 物流是否已完成
)
