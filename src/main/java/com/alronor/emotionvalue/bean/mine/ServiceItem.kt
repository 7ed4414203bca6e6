package com.alronor.emotionvalue.bean.mine

/**
 * 服务项目数据类
 */
data class ServiceItem(
    val type: String,
    val text: String,
    val iconRes: Int,
    val hasAnimation: Boolean = false
)
