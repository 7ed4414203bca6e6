/*
 * Gson request body that carries a single required uid string.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

data class OrderStatusSizeRequest(
    @SerializedName("uid")
    val uid: String
)
