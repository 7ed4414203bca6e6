/*
 * Wraps a list of top-level categories that stays null unless it is supplied.
 */
package com.alronor.emotionvalue.bean.home

data class CategoryListResponse(
    val data: List<CategoryLevel1>? = null
)
