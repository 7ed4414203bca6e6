/*
 * Request that needs a product id; the channel id defaults to an empty string.
 */
package com.alronor.emotionvalue.bean.product

data class LeaseModeRequest(
    val productId: String,
    val channelId: String = ""
)
