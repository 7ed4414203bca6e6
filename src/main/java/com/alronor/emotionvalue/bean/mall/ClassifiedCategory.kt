package com.alronor.emotionvalue.bean.mall

/**
 * 商城分类数据
 */
data class ClassifiedCategory(
    val id: String,          // 分类ID
    val name: String,        // 分类名称
    val image: String = ""   // 分类图片
)
