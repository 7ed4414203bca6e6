/*
 * Holds the values for a home data request: start and end both default to zero, and uid may stay
 * null.
 */
package com.alronor.emotionvalue.body.home

data class HomeDataRequest(
    val start: Int = 0,
    val end: Int = 0,
    val uid: String? = null,
    val channelId: String = "001"
)
