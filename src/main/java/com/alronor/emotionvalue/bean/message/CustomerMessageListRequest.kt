package com.alronor.emotionvalue.bean.message

import com.google.gson.annotations.SerializedName

/**
 * 客户消息 - 消息列表请求参数
 */
data class CustomerMessageListRequest(
    @SerializedName("uid") val uid: String,
    @SerializedName("pageNumber") val pageNumber: Int,
    @SerializedName("pageSize") val pageSize: Int,
)
