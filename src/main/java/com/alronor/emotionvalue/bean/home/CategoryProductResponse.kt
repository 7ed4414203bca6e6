/*
 * Holds a product list and a total count, both null unless set.
 */
package com.alronor.emotionvalue.bean.home

data class CategoryProductResponse(
    val list: List<ProductItem>? = null,
    val total: Int? = null
)
