package com.alronor.emotionvalue.bean.product

import java.io.Serializable

/**
 * 店铺信息
 */
data class ShopInfo(
    val shopId: String? = null,
    val name: String? = null,
    val logo: String? = null,
    val companyName: String? = null
) : Serializable
