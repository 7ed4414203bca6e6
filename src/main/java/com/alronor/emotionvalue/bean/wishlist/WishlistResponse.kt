package com.alronor.emotionvalue.bean.wishlist

import com.google.gson.annotations.SerializedName
import com.alronor.emotionvalue.bean.WishlistItem

/**
 * 心愿单列表响应
 */
data class WishlistResponse(
    @SerializedName("youXiao")
    val youXiao: List<WishlistItem>? = null, // 有效商品

    @SerializedName("shiXiao")
    val shiXiao: List<WishlistItem>? = null // 失效商品
)
