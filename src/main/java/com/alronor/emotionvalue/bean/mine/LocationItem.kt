package com.alronor.emotionvalue.bean.mine

/**
 * 位置项
 */
data class LocationItem(
    val location: String? = null,  // 位置
    val time: Int = 0              // 时间
)
