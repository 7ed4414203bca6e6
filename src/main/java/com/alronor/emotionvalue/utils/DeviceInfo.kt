package com.alronor.emotionvalue.utils

/**
 * 设备信息数据类
 */
data class DeviceInfo(
    var title: String,
    var subTitle: String,
    var time: Long,
    var count: Int = 0,
    var items: List<DeviceInfoItem>? = null
)
