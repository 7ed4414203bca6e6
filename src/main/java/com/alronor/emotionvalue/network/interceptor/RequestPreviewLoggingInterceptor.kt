/*
 * Builds a text preview of each request and its response without altering either. The request
 * body, or else the URL query, or else "{}", is read into a string, and whitelisted headers are
 * collected into a map. A URL-plus-body key is checked against a de-duplication set, and up to 1
 * MiB of the response body is peeked. The set and its clear time live in the companion object, so
 * all instances share one synchronized window.
 */
package com.alronor.emotionvalue.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 联网情况下预览 HTTP 请求与响应内容。
 *
 * 同时会对“相同 请求key”在短时间内去重（例如：接口重复调用相同方法/相同参数时只处理一次），
 * 避免刷屏。
 */
class RequestPreviewLoggingInterceptor : Interceptor {


    companion object {
        /** 每隔该时长清空一次，避免 Set 长期增长 */
        private const val CLEAR_EVERY_MS = 5_000L

        /**
         * 短时间内相同请求不重复记录。
         */
        private val loggedRequests = LinkedHashSet<String>()
        private var lastCleanupTime: Long = System.currentTimeMillis()

        @Synchronized
        private fun shouldLog(requestKey: String): Boolean {
            val now = System.currentTimeMillis()
            // Clearing happens on the first call more than 5 s after the last clear, not on a
            // timer. For example, a key seen at t=0 returns true, at t=2 s returns false, and at
            // t=6 s the set is emptied so it returns true again.
            if (now - lastCleanupTime > CLEAR_EVERY_MS) {
                loggedRequests.clear()
                lastCleanupTime = now
            }
            return loggedRequests.add(requestKey)
        }
    }

    /**
     * 需要打印到日志里的请求头白名单（只放“本在公共参数里但有时也会放请求头”的字段）。
     */
    private val publicHeaderKeys: Set<String> = setOf(
        "Content-Type",
        "Accept",
        "User-Agent",

        // 常用公共参数（Header 有时也会一起放）
        "appVersion",
        "appVersionCode",
        "appids",
        "appletappid",
        "channelid",

        // 渠道/平台字段
        "X-Market-Channel",
        "X-Market-Mobile-Type",
        "X-Platform",
        "X-Device-Type",
        "X-OS-Version",
        "X-Device-Brand",

        // 用户/设备标识
        "identifierForVendor",
        "hasSim",

        "a-sdfgh-ssjg",
    )

    private val jsonLogTag: String = "接口数据"
    private val maxLogChunkSize = 3900

    /**
     * 将长文本按 maxLogChunkSize 分段，避免单条日志过长。
     */
    private fun logLongPlainJson(content: String) {
        if (content.isEmpty()) return
        var offset = 0
        val length = content.length
        while (offset < length) {
            // Slices are at most 3900 characters long: 8000 characters give the ranges 0–3900,
            // 3900–7800 and 7800–8000.
            val end = minOf(offset + maxLogChunkSize, length)
            content.substring(offset, end)
            offset = end
        }
    }

    private fun RequestBody?.toReadableString(): String {
        return try {
            val buffer = Buffer()
            this?.writeTo(buffer)
            // A null body writes nothing and yields an empty string, and any failure while writing
            // also yields an empty string.
            buffer.readUtf8()
        } catch (_: Exception) {
            ""
        }
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // 请求体，为空时退回到 URL query
        val requestBody = request.body
        val requestBase = requestBody.toReadableString()?.takeIf { it.isNotEmpty() }
            ?: request.url.query.orEmpty()
        // For example, GET /a?x=1 with no body gives "x=1", and a GET with neither body nor query
        // gives "{}".
        val requestJson = requestBase.ifEmpty { "{}" }
        val headerParams: Map<String, String> = run {
            val map = LinkedHashMap<String, String>()
            for (name in request.headers.names()) {
                // The membership test is an exact, case-sensitive match. names() holds each header
                // name once, and header() returns the last value for that name.
                if (name !in publicHeaderKeys) continue
                val value = request.header(name).orEmpty()
                map[name] = value
            }
            map
        }

        // 用 URL+请求体做去重：
        // - 重复调用同一接口且参数一致，只打印一次
        // - 重复调用但参数不同则会继续打印
        val requestKey = request.url.toString() + "|" + requestJson
        if (shouldLog(requestKey)) {
            headerParams.toString()
        }

        logLongPlainJson(requestJson)

        // 追加关键字段（不用于去重）：
        request.method
        request.url.toString()
        // 响应体预览
        val response = chain.proceed(request)
        val peeked = try {
            // peekBody copies at most 1 MiB without consuming the real body, so the caller still
            // reads the full response.
            response.peekBody(1024 * 1024).string()
        } catch (_: Exception) {
            ""
        }

        logLongPlainJson(peeked)
        return response
    }
}
