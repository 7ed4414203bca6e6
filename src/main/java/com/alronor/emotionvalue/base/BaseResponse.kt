/*
 * Holds an API reply whose message and payload can each arrive under either of two JSON keys; the
 * message and data properties read the primary field first and fall back to the alternate one.
 */
package com.alronor.emotionvalue.base

import com.google.gson.annotations.SerializedName

/**
 * 基础响应类
 *
 * 统一处理API响应格式
 */
class BaseResponse<T>(code: Int = 0, message: String? = null, timeStamp: Long = 0, data: T? = null) {

    // 私有字段，用于存储message和data
    @SerializedName("message")
    private var _message: String? = message

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("data")
    private var _data: T? = data

    /**
     * If a reply carries both data and result, data wins.
     */
    @SerializedName("result")
    var result: T? = null

    @JvmField
    var success = false

    @JvmField
    var code = code

    @JvmField
    var timestamp = timeStamp

    // 获取message，优先使用_message，如果为空则使用msg
    var message: String?
        get() = _message ?: msg
        set(value) { _message = value }

    // 获取data，优先使用_data，如果为空则使用result
    var data: T?
        get() = _data ?: result
        set(value) { _data = value }
}
