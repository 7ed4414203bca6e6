/*
 * Carries codeKey, codeTime, smsCode, telephone and coordinates as required strings; none of its
 * fields has a default.
 */
package com.alronor.emotionvalue.body.login

data class SmsLoginBody(
    val codeKey: String,
    val codeTime: String,
    val smsCode: String,
    val telephone: String,
    val latitude: String,
    val longitude: String,
)
