/*
 * One page of orders parsed by Gson; every field is nullable and defaults to null, so a missing
 * key yields null rather than an error.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("records") val records: List<OrderItem>? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("current") val current: Int? = null,
    @SerializedName("pages") val pages: Int? = null
)
