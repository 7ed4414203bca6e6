/*
 * Holds a code key and time, both defaulting to empty, and a nullable URL.
 */
package com.alronor.emotionvalue.bean.login

data class SmsCodeResponse(
    val codeKey: String = "",
    val codeTime: String = "",
    val faceCheckUrl: String? = null
)
