/*
 * Request that needs a productId; uid and code default to empty strings.
 */
package com.alronor.emotionvalue.bean.product

data class ProductDetailRequest(
    val productId: String,
    val uid: String = "",
    val code: String = ""
)
