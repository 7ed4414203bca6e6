/*
 * Gson request body with a message id, flag and state; channelId defaults to "001" when omitted.
 */
package com.alronor.emotionvalue.bean.message

import com.google.gson.annotations.SerializedName

data class MarkMessageReadRequest(
    @SerializedName("id") val id: String,
    @SerializedName("flag") val flag: Int,
    @SerializedName("state") val state: Int,
    @SerializedName("channelId") val channelId: String = "001"
)
