/*
 * Pairs a feedback type's integer ID with its name; both are declared non-null.
 */
package com.alronor.emotionvalue.bean.feedback

data class FeedbackTypeResponse(
    val id: Int,
    val name: String
)
