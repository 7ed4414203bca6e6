/*
 * A paged order-list query for one uid, read by Gson by key; by default it asks for page 1 with
 * ten items and no status.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

data class OrderListRequest(
    @SerializedName("uid") val uid: String,
    @SerializedName("status") val status: String? = null,
    @SerializedName("pageNumber") val pageNumber: Int = 1,
    @SerializedName("pageSize") val pageSize: Int = 10
)
