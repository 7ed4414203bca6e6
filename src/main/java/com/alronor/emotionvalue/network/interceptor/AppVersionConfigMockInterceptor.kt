/*
 * Short-circuits any request whose full URL text contains gteAppVersionHideTxt and answers it
 * locally with a fixed HTTP 200 JSON body, so no network call is made for it; every other request
 * passes through untouched.
 */
package com.alronor.emotionvalue.network.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 拦截 URL 中包含 gteAppVersionHideTxt 的请求并返回固定 JSON，其余请求照常放行。
 */
class AppVersionConfigMockInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The match is a substring test on the whole URL string, so the marker counts whether it
        // sits in the path or in the query.
        if (!request.url.toString().contains("gteAppVersionHideTxt")) {
            return chain.proceed(request)
        }
        val json = """
{
    "code": 200,
    "msg": "成功",
    "data": {
        "isHide": true,
        "settled": "on",
        "reputation": "on",
        "lineOfCredit": "on"
    }
}
        """.trimIndent()
        return Response.Builder()
            .code(200)
            .message("OK")
            .protocol(Protocol.HTTP_1_1)
            .request(request)
            .body(json.toResponseBody("application/json".toMediaTypeOrNull()))
            .build()
    }
}
