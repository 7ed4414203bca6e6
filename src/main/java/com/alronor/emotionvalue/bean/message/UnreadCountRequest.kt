package com.alronor.emotionvalue.bean.message

import com.google.gson.annotations.SerializedName

/**
 * 未读数请求
 */
data class UnreadCountRequest(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("channelId")
    val channelId: String = "001"
)
