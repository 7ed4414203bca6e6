/*
 * Holds the values for a balance request: userId is required, uid defaults to null and channelId
 * to "001".
 */
package com.alronor.emotionvalue.body.home

data class BalanceInfoRequest(
    val userId: String,
    val uid: String? = null,
    val channelId: String = "001",
)
