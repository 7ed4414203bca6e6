/*
 * After the call returns, a response whose content type mentions JSON has up to 256 KB of its body
 * peeked. That text is stored with the request URL in LastResponseStorage. The response itself is
 * returned unconsumed and unchanged.
 */
package com.alronor.emotionvalue.network.interceptor

import com.alronor.emotionvalue.network.debug.LastResponseStorage
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response

/**
 * 对 JSON 响应读取至多 256KB 文本，交给 [LastResponseStorage] 保存。
 */
class ResponseCaptureInterceptor : Interceptor {

    companion object {
        private const val MAX_CAPTURE_BYTES: Long = 256L * 1024L
    }

    private fun containsJson(value: String?): Boolean {
        val lower = value?.lowercase(Locale.ROOT) ?: return false
        return "json" in lower
    }

    private fun containsJson(mediaType: MediaType): Boolean {
        // Matches "json" anywhere in the type or subtype, ignoring case, e.g.
        // application/vnd.api+json or application/JSON.
        return containsJson(mediaType.type) || containsJson(mediaType.subtype)
    }

    private fun isJsonResponse(response: Response): Boolean {
        val body = response.body ?: return false
        return body.contentType()?.let { containsJson(it) } == true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (!isJsonResponse(response)) {
            return response
        }

        try {
            // A body longer than 256 KB is stored as its first 256 KB only.
            val lastBody = response.peekBody(MAX_CAPTURE_BYTES)
            LastResponseStorage.save(request.url.toString(), lastBody.string())
        } catch (_: Exception) {
            // Preserve network behavior when diagnostic capture fails.
        }

        return response
    }
}
