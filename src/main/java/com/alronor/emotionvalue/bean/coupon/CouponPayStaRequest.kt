/*
 * Gson request body carrying shopId, payMoney, uid and payType.
 */
package com.alronor.emotionvalue.bean.coupon

import com.google.gson.annotations.SerializedName

/**
 * payType is "staPay" unless the caller passes another value or null.
 */
data class CouponPayStaRequest(
    @SerializedName("shopId")
    val shopId: String,

    @SerializedName("payMoney")
    val payMoney: Double,

    @SerializedName("uid")
    val uid: String,

    @SerializedName("payType")
    val payType: String? = "staPay"
)
