package com.alronor.emotionvalue.bean.product

import java.io.Serializable

/**
 * 商品 SKU 信息
 */
data class ProductSku(
    val id: Int? = null,
    val itemId: String? = null,
    val specColor: String? = null,
    val specValue: String? = null,
    val marketPrice: Double? = null,
    val salePrice: Double? = null,
    val costPrice: Double? = null,
    val inventory: Int? = null,
    val specSrc: String? = null,
    val minPrice: Double? = null,

    // 天数列表
    val skuEnjoyedDayList: List<SkuEnjoyedDay>? = null
) : Serializable
