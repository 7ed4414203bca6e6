package com.alronor.emotionvalue.network

/**
 * 业务错误：接口返回的错误码和错误信息
 */
class ResultException(val code: Int, override val message: String) : RuntimeException(message)
