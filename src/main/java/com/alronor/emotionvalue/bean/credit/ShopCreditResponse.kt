package com.alronor.emotionvalue.bean.credit

import com.google.gson.annotations.SerializedName

/**
 * 店铺赊账列表响应数据类
 */
data class ShopCreditResponse(
    @SerializedName("userShopCreditDtos")
    val userShopCreditDtos: List<UserShopCreditDto>? = null,
    @SerializedName("balaceCreditTotal")
    val balaceCreditTotal: String? = null,
    @SerializedName("waitPayAmountOfShop")
    val waitPayAmountOfShop: String? = null
)
