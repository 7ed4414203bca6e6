/*
 * Holds a certifyId with latitude and longitude as strings; only channelId has a default.
 */
package com.alronor.emotionvalue.body.login

data class OneLoginBody(
    val certifyId: String,
    val channelId: String = "001",
    val latitude: String,
    val longitude: String,
)
