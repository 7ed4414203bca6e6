/*
 * Holds two CouponItem lists that Gson reads from the JSON keys canList and noCanList.
 */
package com.alronor.emotionvalue.bean.coupon

import com.google.gson.annotations.SerializedName

/**
 * Either list is null when its key is missing.
 */
data class CouponListByPayStaResponse(
    @SerializedName("canList")
    val canList: List<CouponItem>? = null,

    @SerializedName("noCanList")
    val noCanList: List<CouponItem>? = null
)
