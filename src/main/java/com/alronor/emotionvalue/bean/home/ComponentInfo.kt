/*
 * Holds an image URL, a background-colors string and a jump target, all nullable.
 */
package com.alronor.emotionvalue.bean.home

data class ComponentInfo(
    val imgUrl: String? = null,
    val backColors: String? = null,
    val jumpUrl: String? = null
)
