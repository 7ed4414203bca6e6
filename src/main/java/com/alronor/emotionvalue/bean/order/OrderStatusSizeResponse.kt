/*
 * Maps a JSON object keyed by upper-case status names onto camelCase integer properties, one for
 * each of seven statuses.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

/**
 * A status key missing from the payload leaves its property null, not zero.
 */
data class OrderStatusSizeResponse(
    @SerializedName("WAITING_PAYMENT")
    val waitingPayment: Int? = null,
    @SerializedName("NO_SIGN")
    val noSign: Int? = null,
    @SerializedName("PENDING_DEAL")
    val pendingDeal: Int? = null,
    @SerializedName("WAITING_USER_RECEIVE_CONFIRM")
    val waitingUserReceiveConfirm: Int? = null,
    @SerializedName("RENTING")
    val renting: Int? = null,
    @SerializedName("FINISH")
    val finish: Int? = null,
    @SerializedName("CLOSED")
    val closed: Int? = null
)
