/*
 * Groups products under a named category; proList defaults to null, not to an empty list.
 */
package com.alronor.emotionvalue.bean.home

data class CategoryProductGroup(
    val id: String? = null,
    val name: String? = null,
    val proList: List<ProductItem>? = null
)
