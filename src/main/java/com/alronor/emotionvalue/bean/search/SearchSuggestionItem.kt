/*
 * Holds one suggestion entry, and every field defaults to null when absent.
 */
package com.alronor.emotionvalue.bean.search

data class SearchSuggestionItem(
    val productId: String? = null, // 商品编号
    val name: String? = null, // 商品名称
    val sale: Double? = null, // 商品售价
    val image: String? = null, // 商品主图
)
