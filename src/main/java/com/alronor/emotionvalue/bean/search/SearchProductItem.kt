package com.alronor.emotionvalue.bean.search

/**
 * Every field is nullable except buyoutSend, which defaults to 1.
 */
data class SearchProductItem(
    val productId: String? = null, // 商品编号
    val buyoutSend: Int = 1, // 是否带有包邮服务
    val itemId: String? = null, // 商品货号
    val name: String? = null, // 商品名称
    val image: String? = null, // 商品主图
    val minPrice: Double? = null, // 规格最低价
    val costPrice: Double? = null, // 规格最低成本价
    val salesVolume: Int? = null, // 销量
)
