/*
 * Passes successful OkHttp responses through unchanged and turns every unsuccessful one (status
 * outside 200–299) into an IOException carrying a Chinese message chosen by status code. The one
 * exception is a 401 for a logged-out user, which is returned to the caller as is. Network
 * IOExceptions are logged and rethrown, and any other exception is reported to ErrorHandler and
 * wrapped in an IOException.
 */
package com.alronor.emotionvalue.network

import com.alronor.emotionvalue.architecture.ErrorHandler
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.utils.MyLogUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Error Handling Interceptor
 * Handles network errors and HTTP errors with appropriate error handling strategies
 */
class ErrorHandlingInterceptor : Interceptor {

    companion object {
        private const val TAG = "ErrorHandlingInterceptor"
    }

    /**
     * Any IOException from handleHttpError is also caught by the outer IOException catch, so HTTP
     * errors are logged again as network errors before reaching the caller.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        return try {
            val response = chain.proceed(originalRequest)

            if (!response.isSuccessful) {
                try {
                    handleHttpError(response)
                } catch (e: Exception) {
                    // The caller never receives this response, so it is closed here to release its
                    // body and connection before rethrowing.
                    response.close()
                    throw e
                }
            }

            response
        } catch (e: IOException) {
            handleNetworkError(e)
            throw e
        } catch (e: Exception) {
            ErrorHandler.getInstance().handleNetworkError(e)
            throw IOException("Network request failed", e)
        }
    }

    private fun handleHttpError(response: Response) {
        val statusCode = response.code
        val message = response.message

        MyLogUtils.w(TAG, "HTTP error: $statusCode - $message")

        // Log detailed error information
        recordErrorStatistics(statusCode, message)

        // Handle specific HTTP error codes
        when (statusCode) {
            400 -> {
                // Bad request - client error
                throw IOException("请求参数错误")
            }
            401 -> {
                // Unauthorized - only handle for logged in users
                val isLoggedIn = UserDataManager.isLoggedIn()
                // When this check is false nothing is thrown, so the unsuccessful 401 response
                // flows back to the caller.
                if (isLoggedIn) {
                    handleUnauthorizedError()
                    throw IOException("未授权，请重新登录")
                } else {
                    // For non-logged in users, just log the error quietly
                    MyLogUtils.d(TAG, "未登录用户收到401错误，静默处理")
                }
            }
            403 -> {
                throw IOException("禁止访问")
            }
            404 -> {
                throw IOException("请求的资源不存在")
            }
            408 -> {
                throw IOException("请求超时")
            }
            429 -> {
                throw IOException("请求过于频繁，请稍后重试")
            }
            500 -> {
                throw IOException("服务器内部错误")
            }
            502 -> {
                throw IOException("网关错误")
            }
            503 -> {
                throw IOException("服务不可用")
            }
            504 -> {
                throw IOException("网关超时")
            }
            else -> {
                // This covers every unsuccessful code not listed above, including unfollowed 3xx;
                // for example, a 304 yields "网络请求失败: 304".
                throw IOException("网络请求失败: $statusCode")
            }
        }
    }

    private fun handleNetworkError(e: IOException) {
        MyLogUtils.e(TAG, "Network error occurred", e)

        // Check for specific network error types
        when {
            // These checks are case-sensitive and only the first match is logged. A null message
            // matches none of them.
            e.message?.contains("timeout") == true -> {
                MyLogUtils.w(TAG, "Network timeout")
            }
            e.message?.contains("refused") == true -> {
                MyLogUtils.w(TAG, "Connection refused")
            }
            e.message?.contains("unreachable") == true -> {
                MyLogUtils.w(TAG, "Network unreachable")
            }
        }
    }

    /**
     * This only logs; no session state is changed here.
     */
    private fun handleUnauthorizedError() {
        MyLogUtils.w(TAG, "Unauthorized error detected, may need to clear user session")
    }

    private fun recordErrorStatistics(statusCode: Int, message: String?) {
        MyLogUtils.d(TAG, "Error statistics recorded: $statusCode - $message")
    }
}
