/*
 * Carries product search input: content is required, while pageNumber 1, pageSize 10 and channelId
 * default.
 */
package com.alronor.emotionvalue.bean.search

data class SearchProductRequest(
    val content: String,   // 商品名称（必填）
    val pageNumber: Int = 1,          // 页码（默认1）
    val pageSize: Int = 10,      // 每页数据（默认10）
    val channelId: String = "001" // 渠道编号
)
