/*
 * Wraps a nullable userShopCreditDtos list of ShopCreditItem entries for Gson parsing.
 */
package com.alronor.emotionvalue.bean.pending

import com.google.gson.annotations.SerializedName

data class ShopCreditResponse(
    @SerializedName("userShopCreditDtos") val userShopCreditDtos: List<ShopCreditItem>? = null
)
