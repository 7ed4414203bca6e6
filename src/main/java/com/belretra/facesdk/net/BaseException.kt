/*
 * Turns any Throwable from a network call into one BaseException that carries a numeric code and a
 * message for the user. create sorts by type. HTTP errors map through the status code, malformed
 * JSON gets -3, other I/O failures get -2, BaseExceptions mostly pass through, and anything else
 * is wrapped with code 0. showRealErrorMsg returns false, so every branch that checks it picks the
 * fixed text over the raw exception text.
 */
package com.belretra.facesdk.net

import android.util.MalformedJsonException

import retrofit2.HttpException
import com.google.gson.JsonSyntaxException

import java.io.IOException

class BaseException : RuntimeException {

    var code: Int? = null

    private var _msg: String? = null

    /**
     * Custom text wins when it was set. Otherwise the superclass message is used, which for the
     * wrapping constructor comes from the wrapped throwable.
     */
    override val message: String?
        get() = _msg ?: super.message

    /**
     * 错误码和本地自定义提示
     */
    constructor(code: Int?, msg: String?) : super() {
        this.code = code
        this._msg = msg
    }

    /**
     * 本地自定义提示
     */
    constructor(msg: String?) : super() {
        this.code = 0
        this._msg = msg
    }

    /**
     * 包装其他异常
     */
    constructor(throwable: Throwable) : super(throwable) {
        this.code = 0
    }

    companion object {
        /**
         * 是否显示真实错误信息
         */
        private fun showRealErrorMsg() = false

        /**
         * response失败情况
         */
        private fun createServerException(th: HttpException): BaseException {
            // A listed status keeps the HTTP status as its code: for example, 401 gives code 401
            // with a prompt to log in again. An unlisted status such as 418 gives code -1.
            return when (th.code()) {
                400 -> {
                    BaseException(th.code(), "服务异常(400)，请稍后重试")
                }

                401 -> {
                    BaseException(th.code(), "登录信息失效，请重新登录")
                }

                403 -> {
                    BaseException(th.code(), "服务异常(403)，请稍后重试")
                }

                404 -> {
                    BaseException(th.code(), "服务异常(404)，请稍后重试")
                }

                500 -> {
                    BaseException(th.code(), "服务异常(500)，请稍后重试")
                }

                502 -> {
                    BaseException(th.code(), "服务异常(502)，请稍后重试")
                }

                503 -> {
                    BaseException(th.code(), "服务异常(503)，请稍后重试")
                }

                504 -> {
                    BaseException(th.code(), "服务繁忙(504)，请稍后重试")
                }

                429 -> {
                    BaseException(th.code(), "服务繁忙，请稍后重试")
                }

                else -> if (showRealErrorMsg()) {
                    BaseException(th.code(), th.toString())
                } else {
                    BaseException(-1, "服务异常，请稍后重试")
                }
            }
        }

        /**
         * 异常捕捉统一处理
         */
        @JvmStatic
        fun create(th: Throwable): BaseException {
            th.printStackTrace()

            // The order of branches matters. Both MalformedJsonException types are IOException
            // subclasses, so they must be matched before the IOException branch to get -3 rather
            // than -2.
            return when (th) {
                is HttpException -> {
                    createServerException(th)
                }

                is MalformedJsonException,
                is JsonSyntaxException,
                is com.google.gson.stream.MalformedJsonException -> {
                    if (showRealErrorMsg()) {
                        BaseException(-3, th.toString())
                    } else {
                        BaseException(-3, "服务异常，请稍后重试")
                    }
                }

                is IOException -> {
                    if (showRealErrorMsg()) {
                        BaseException(-2, th.message)
                    } else {
                        BaseException(-2, "当前网络不可用，请检查您的网络设置")
                    }
                }

                is BaseException -> {
                    // A BaseException with code 10000021 is replaced by a new one with code 0 and
                    // a busy message. Any other BaseException is returned as it is, so calling
                    // create on an already mapped exception does not wrap it again.
                    if (th.code == 10000021) {
                        BaseException("服务繁忙，请稍后重试")
                    } else {
                        th
                    }
                }

                else -> {
                    // Any other throwable is wrapped with code 0 and kept as the cause.
                    BaseException(th)
                }
            }
        }
    }
}
