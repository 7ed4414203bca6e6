package com.alronor.emotionvalue.bean.mall

/**
 * 子分类下的商品列表分组
 */
data class SubCategoryWithProducts(
    val name: String,          // 子分类名称
    val proList: List<ClassifiedProduct> // 该子分类下的商品列表
)
