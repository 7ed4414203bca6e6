package com.alronor.emotionvalue.bean.mine

/**
 * 客服中心 - 列表 itemBean
 */
data class CustomerServiceItem(
    val id: Int,
    val title: String,
    val subtitle: String,
    val iconRes: Int,
    val titleColor: Int = 0xFF333333.toInt()
)
