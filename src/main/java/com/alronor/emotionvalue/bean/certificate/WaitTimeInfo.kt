package com.alronor.emotionvalue.bean.certificate

/**
 * 等待时长信息
 */
data class WaitTimeInfo(
    val waitTime: Int? = null
)
