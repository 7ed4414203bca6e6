package com.alronor.emotionvalue.bean.wishlist

/**
 * 取消心愿单请求
 */
data class CancelWishlistRequest(
    val resourceIds: List<String>,
    val resourceType: String = "PRODUCT",
    val uid: String
)
