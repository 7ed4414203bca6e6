/*
 * Holds one report's channel, user id, images and user remark.
 */
package com.alronor.emotionvalue.bean.report

/**
 * All four fields are non-null and have no defaults, so each must be passed.
 */
data class ReportRequest(
    val channelId: String,
    val uid: String,
    val imgs: String,
    val userRemark: String
)
