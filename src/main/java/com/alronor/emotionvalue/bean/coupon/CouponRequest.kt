/*
 * Gson request body in which shopId and uid are both required, non-null strings.
 */
package com.alronor.emotionvalue.bean.coupon

import com.google.gson.annotations.SerializedName

data class CouponRequest(
    @SerializedName("shopId") val shopId: String,
    @SerializedName("uid") val uid: String
)
