/*
 * OkHttp interceptor that sets the cache policy for GET requests from the current connectivity.
 * Online it forces revalidation and rewrites the response headers; offline it allows only cached
 * responses up to seven days stale.
 */
package com.alronor.emotionvalue.network.cache

import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.utils.NetWorkStatusUtil
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存策略管理
 */
object CacheStrategyManager {

    /** 离线时可使用的缓存最长时间 */
    private const val OFFLINE_MAX_STALE_DAYS = 7

    /**
     * 智能缓存：只对 GET 请求生效。在线时总是向服务器重新验证；离线时直接使用缓存（最长 7 天）。
     * 其它请求原样通过。
     */
    fun createSmartCacheInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            // Non-GET requests get no cache directives at all.
            if (request.method != "GET") {
                return@Interceptor chain.proceed(request)
            }
            // Connectivity is checked again for each request, so switching between online and
            // offline takes effect on the next call.
            val connected = NetWorkStatusUtil.checkNetWorkAvaliable(BaseApplication.getContext())
            val cacheControl = if (connected) {
                // max-age 0 makes a cached copy unusable without first checking with the server.
                CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build()
            } else {
                // With only-if-cached and no usable cache entry, OkHttp answers with a 504 instead
                // of reaching the network.
                CacheControl.Builder()
                    .onlyIfCached()
                    .maxStale(OFFLINE_MAX_STALE_DAYS, TimeUnit.DAYS)
                    .build()
            }
            val response: Response = chain.proceed(request.newBuilder().cacheControl(cacheControl).build())
            if (connected) {
                response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=0")
                    .build()
            } else {
                response
            }
        }
    }
}
