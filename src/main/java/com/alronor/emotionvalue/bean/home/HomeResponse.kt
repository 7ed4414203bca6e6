package com.alronor.emotionvalue.bean.home

/**
 * 首页数据模型
 */
data class HomeResponse(
    val list: List<HomeComponent>? = null
)
