/*
 * Gson-mapped reply to a pay request; every field is nullable and defaults to null, so absent JSON
 * keys stay null.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

data class PayOrderResponse(
    @SerializedName("payUrl")
    val payUrl: String? = null,

    @SerializedName("wechatOrderMap")
    val wechatOrderMap: WechatOrderMap? = null,

    @SerializedName("serialNo")
    val serialNo: String? = null
)
