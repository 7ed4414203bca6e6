package com.alronor.emotionvalue.bean.footprint

import com.google.gson.annotations.SerializedName

/**
 * 足迹分组响应（按日期分组）
 */
data class FootprintGroup(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("footprints")
    val footprints: List<FootprintItem>? = null
)
