package com.alronor.emotionvalue.bean.product

import java.io.Serializable

/**
 * SKU 天数信息
 */
data class SkuEnjoyedDay(
    val day: Int? = null,
    val minPrice: Double? = null,
    val isEnjoyDay: Int? = null
) : Serializable
