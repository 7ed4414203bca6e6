package com.alronor.emotionvalue.bean.wishlist

/**
 * 获取心愿单列表请求
 */
data class GetWishlistRequest(
    val uid: String
)
