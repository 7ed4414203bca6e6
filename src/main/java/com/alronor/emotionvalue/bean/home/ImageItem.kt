/*
 * Home page image entry with picture link, jump target and sort order.
 */
package com.alronor.emotionvalue.bean.home

data class ImageItem(
    val id: String? = null,
    val imgUrl: String? = null,
    val jumpUrl: String? = null,
    val sort: Int? = null
)
