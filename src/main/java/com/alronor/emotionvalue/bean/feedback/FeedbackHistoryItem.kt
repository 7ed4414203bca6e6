/*
 * Holds one past feedback record, where every text field is nullable and defaults to null.
 */
package com.alronor.emotionvalue.bean.feedback

/**
 * Only isOpen is mutable; it starts false and can change after construction.
 */
data class FeedbackHistoryItem(
    val shopName: String? = null,
    val shopLogo: String? = null,
    val typeName: String? = null,
    val createTime: String? = null,
    val content: String? = null,
    val result: String? = null,
    val updateTime: String? = null,
    var isOpen: Boolean = false
)
