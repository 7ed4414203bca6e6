/*
 * Gson model of one result page: MessageItem records plus nullable total, size and current paging
 * numbers.
 */
package com.alronor.emotionvalue.bean.message

import com.google.gson.annotations.SerializedName

data class MessageListResponse(
    @SerializedName("records") val records: List<MessageItem>? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("current") val current: Int? = null
)
