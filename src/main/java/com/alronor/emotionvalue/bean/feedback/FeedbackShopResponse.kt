/*
 * Pairs a shop's string ID with its name; both are declared non-null.
 */
package com.alronor.emotionvalue.bean.feedback

data class FeedbackShopResponse(
    val shopId: String,
    val name: String
)
