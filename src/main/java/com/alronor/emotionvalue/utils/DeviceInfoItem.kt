package com.alronor.emotionvalue.utils

/**
 * 设备信息项
 */
data class DeviceInfoItem(
    val title: String,
    val subTitle: String,
    val time: Long
)
