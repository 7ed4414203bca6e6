/*
 * Wraps a list of SearchProductItem records with nullable total, size, current and pages counts.
 */
package com.alronor.emotionvalue.bean.search

data class SearchProductResponse(
    val records: List<SearchProductItem>? = null,
    val total: Int? = null,
    val size: Int? = null,
    val current: Int? = null,
    val pages: Int? = null,
)
