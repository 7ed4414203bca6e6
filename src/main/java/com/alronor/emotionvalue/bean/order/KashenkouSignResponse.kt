package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

/**
 * 卡神卡签名响应数据类
 * 用于接收卡神卡签名接口返回的JSON数据
 */
data class KashenkouSignResponse(
    // 签名地址
    @SerializedName("signUrl")
    val signUrl: String? = null,
    
    // 数据类型
    @SerializedName("type")
    val type: String? = null
)
