/*
 * Describes a product query for a category; categoryId is required and level defaults to 1.
 */
package com.alronor.emotionvalue.bean.home

data class CategoryProductRequest(
    val level: Int = 1,
    val categoryId: String,
    val channelId: String = ""
)
