package com.alronor.emotionvalue.bean.wishlist

/**
 * 添加心愿单请求
 */
data class AddWishlistRequest(
    val resourceId: String,
    val resourceType: String = "PRODUCT",
    val guigeStr: String,
    val guigeNameStr: String,
    val uid: String
)
