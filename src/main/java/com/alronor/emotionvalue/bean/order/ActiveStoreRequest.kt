package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

/**
 * 激活门店请求体
 */
data class ActiveStoreRequest(
    @SerializedName("skuId")
    val skuId: String,                    // 商品SKU ID

    @SerializedName("isBuyOutOrSend")
    val isBuyOutOrSend: Int,              // 购买或赠送

    @SerializedName("uid")
    val uid: String,                      // 用户UID

    @SerializedName("channelId")
    val channelId: String = "001",        // 渠道ID

    @SerializedName("code")
    val code: String = ""
)
