package com.alronor.emotionvalue.bean.home

/**
 * 首页组件模型
 */
data class HomeComponent(
    val code: String? = null,
    val info: ComponentInfo? = null,
    val category: List<CategoryItem>? = null,
    val images: List<ImageItem>? = null,
    val tap: List<TapItem>? = null,
    val product: List<ProductItem>? = null
)
