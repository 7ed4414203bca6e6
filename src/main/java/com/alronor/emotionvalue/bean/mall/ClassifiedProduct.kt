package com.alronor.emotionvalue.bean.mall

/**
 * 商城商品数据
 */
data class ClassifiedProduct(
    val itemId: String,   // 商品ID
    val name: String,
    val image: String
)
