/*
 * Sets per-call connect, read and write timeouts in whole seconds. Each value comes from a request
 * header when one is present, otherwise from the chain's current setting. Both sources are clamped
 * to 1..60 seconds, then the chain is re-derived with the three values and the unchanged request
 * proceeds.
 */
package com.alronor.emotionvalue.network.interceptor

import com.alronor.emotionvalue.utils.CommonUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 超时拦截器
 * 支持通过请求头动态设置超时时间
 */
class MyTimeoutInterceptor: Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        // Milliseconds are truncated to seconds before clamping: 10_500 ms becomes 10, while 500
        // ms becomes 0 and is lifted to 1.
        val connectTimeout = (chain.connectTimeoutMillis() / 1000).coerceIn(1, MAX_TIMEOUT_SECONDS)
        val readTimeout = (chain.readTimeoutMillis() / 1000).coerceIn(1, MAX_TIMEOUT_SECONDS)
        val writeTimeout = (chain.writeTimeoutMillis() / 1000).coerceIn(1, MAX_TIMEOUT_SECONDS)

        val request = chain.request()
        val requestConnectTimeout = request.header(CONNECT_TIMEOUT)
        val requestReadTimeout = request.header(READ_TIMEOUT)
        val requestWriteTimeout = request.header(WRITE_TIMEOUT)

        val finalConnectTimeout = if (CommonUtils.isEmpty(requestConnectTimeout)) {
            connectTimeout
        } else {
            // The header must hold a plain integer. "90" becomes 60 after clamping, "0" becomes 1,
            // and a non-numeric value makes toInt throw NumberFormatException out of intercept.
            requestConnectTimeout!!.toInt().coerceIn(1, MAX_TIMEOUT_SECONDS)
        }

        val finalReadTimeout = if (CommonUtils.isEmpty(requestReadTimeout)) {
            readTimeout
        } else {
            requestReadTimeout!!.toInt().coerceIn(1, MAX_TIMEOUT_SECONDS)
        }

        val finalWriteTimeout = if (CommonUtils.isEmpty(requestWriteTimeout)) {
            writeTimeout
        } else {
            requestWriteTimeout!!.toInt().coerceIn(1, MAX_TIMEOUT_SECONDS)
        }

        return chain
            .withConnectTimeout(finalConnectTimeout, TimeUnit.SECONDS)
            .withReadTimeout(finalReadTimeout, TimeUnit.SECONDS)
            .withWriteTimeout(finalWriteTimeout, TimeUnit.SECONDS)
            .proceed(request)
    }

    companion object {
        private const val MAX_TIMEOUT_SECONDS = 60
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
