/*
 * Holds only the required likeName string, which has no default value.
 */
package com.alronor.emotionvalue.bean.search

data class SearchSuggestionRequest(
    val likeName: String// 商品名称（必填）
)
