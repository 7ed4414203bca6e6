/*
 * Describes one category entry with icons, a jump target and an optional parent id, all nullable.
 */
package com.alronor.emotionvalue.bean.home

data class CategoryItem(
    val id: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val jumpUrl: String? = null,
    val parentId: String? = null,
    val bannerIcon: String? = null
)
