/*
 * Holds a product detail payload and derives display values from it on each read. Amounts stored
 * in hundredths are divided by 100 and turned into strings, the media list is split into images
 * and videos by an .mp4 suffix, and the 3D model fields come from the first model entry whose
 * platform contains "android", case ignored.
 */
package com.alronor.emotionvalue.bean.product

import java.io.Serializable

/**
 * Every field has a default, so a sparse payload still builds: lists and most values stay null,
 * while buyoutSend starts at 1 and collected at false.
 */
data class ProductDetailResponse(
    val productId: String? = null,
    val buyoutSend: Int = 1,
    val name: String? = null,
    val images: List<String>? = null,
    val detail: String? = null,
    val details: List<DetailImage>? = null,
    val lowestSalePrice: Double? = null,
    val salesVolume: Int? = null,
    val collected: Boolean? = false,
    val productSku: List<ProductSku>? = null,
    val categoryId: Int? = null,
    val shopId: String? = null,
    val labelStr: String? = null,
    val postage: Int? = null,
    val freightType: String? = null,
    val serviceTel: String? = null,
    val recommendShop: List<ShopInfo>? = null,
    val qeRecommendShop: List<ShopInfo>? = null,
    val firstEnjoyedDay: List<FirstEnjoyedDay>? = null,
    val mapDayList: Map<String, Any>? = null,
    val model3dList: List<Model3dItem>? = null,
    val detailRich: String? = null
) : Serializable {
    // 计算属性：获取Android平台的3D模型URL
    val androidModel3dUrl: String
        get() = model3dList?.firstOrNull { it.platform?.contains("android", ignoreCase = true) == true }?.url ?: ""

    // 空白的缩略图地址按空字符串返回
    val androidModel3dThumbnailUrl: String
        get() = model3dList?.firstOrNull { it.platform?.contains("android", ignoreCase = true) == true }?.thumbnailUrl?.takeIf { it.isNotBlank() } ?: ""

    // 与已有字段对应的别名属性
    val itemId get() = productId
    /**
     * Reads labelStr, not detail or detailRich.
     */
    val description get() = labelStr
    /**
     * Zero or null postage both give the same "包邮" text. Otherwise 1250 becomes "¥12.5" and 1200
     * becomes "¥12.0", since the Double is printed as is.
     */
    val freight: String get() = if (postage == 0) "包邮" else if (postage != null) "¥${postage / 100.0}" else "包邮"
    val sales get() = salesVolume
    val isCollected get() = collected

    /**
     * True only when an android entry exists and its url is non-null and non-empty.
     */
    val has3dModel: Boolean
        get() = androidModel3dUrl.isNotEmpty()

    // 是否包含视频
    val hasVideo: Boolean
        get() = images?.any { it.endsWith(".mp4", ignoreCase = true) } ?: false

    // 获取图片列表（排除视频）
    val imageUrls: List<String>
        get() = images?.filter { !it.endsWith(".mp4", ignoreCase = true) } ?: emptyList()

    // 获取视频列表
    val videoUrls: List<String>
        get() = images?.filter { it.endsWith(".mp4", ignoreCase = true) } ?: emptyList()

    // 原价
    val originalPrice: String?
        get() = productSku?.firstOrNull()?.marketPrice?.let { it / 100.0 }?.toString()

    // 售价（最低价）
    val price: String?
        get() = lowestSalePrice?.let { it / 100.0 }?.toString()

    // 库存
    val stock: Int?
        get() = productSku?.sumOf { it.inventory ?: 0 }
}
