/*
 * Gson request body asking for one page of a list for uid, by default page 1 of size 10; a null
 * flag is omitted by default serialization.
 */
package com.alronor.emotionvalue.bean.message

import com.google.gson.annotations.SerializedName

data class MessageListRequest(
    @SerializedName("uid") val uid: String,
    @SerializedName("flag") val flag: Int? = null,
    @SerializedName("pageNumber") val pageNumber: Int = 1,
    @SerializedName("pageSize") val pageSize: Int = 10,
    @SerializedName("channelId") val channelId: String = "001"
)
