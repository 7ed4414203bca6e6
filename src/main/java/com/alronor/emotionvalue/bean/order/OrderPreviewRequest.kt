/*
 * A Serializable order preview request for one skuId; unless set, num is "1", channelId "001",
 * proDayId empty and shopIds an empty list.
 */
package com.alronor.emotionvalue.bean.order

import java.io.Serializable

data class OrderPreviewRequest(
    val skuId: String,
    val duration: String,
    val proDayId: String = "",
    val shopIds: List<String> = emptyList(),
    val uid: String, // 自己的id
    val isBuyOutOrSend: Int,
    val num: String = "1",
    val channelId: String = "001"
) : Serializable
