/*
 * Sorts request failures into five kinds, each carrying the user-facing message that
 * getErrorMessage returns.
 */
package com.alronor.emotionvalue.network

/**
 * 请求异常的分类及提示文案
 */
enum class ErrorStatus(private val errorMessage: String) {
    HTTP_TIMEOUT("连接超时，请检查网络"),
    HTTP_UNCONNECTED("当前网络未连接，请检查网络设置"),
    HTTP_EXCEPTION("网络异常"),
    DATA_EXCEPTION("数据解析异常"),
    OTHER_EXCEPTION("未知错误");

    fun getErrorMessage(): String = errorMessage
}
