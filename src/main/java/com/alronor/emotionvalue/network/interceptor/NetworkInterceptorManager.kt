/*
 * Builds standalone OkHttp interceptors for logging, fixed headers, retry, offline-aware cache
 * control and connectivity gating, and bundles them into full or basic arrays. Each create method
 * returns a new instance. Monitoring and smart caching are obtained from NetworkMonitor and
 * CacheStrategyManager. The connectivity-aware interceptors query NetWorkStatusUtil with
 * BaseApplication.context on every request, so their outcome follows the device state at the
 * moment each request passes.
 */
package com.alronor.emotionvalue.network.interceptor

import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.network.cache.CacheStrategyManager
import com.alronor.emotionvalue.network.monitor.NetworkMonitor
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.NetWorkStatusUtil
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 网络拦截器管理类
 * 管理所有网络拦截器，提供统一的拦截器配置
 */
object NetworkInterceptorManager {
    
    private const val LOG_TAG = "okhttp"
    private const val TAG = "NetworkInterceptorManager"
    /**
     * This is the total number of attempts made by createRetryInterceptor, not the number of extra
     * retries: 3 means one call plus up to two repeats.
     */
    private const val MAX_RETRY_COUNT = 3
    
    /**
     * 创建日志拦截器
     */
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                logMessage(message)
            }
        }).also {
            // Level NONE makes the interceptor forward requests without handing any lines to
            // logMessage.
            it.level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @JvmStatic
    fun logMessage(message: String) {
        MyLogUtils.d(LOG_TAG, message)
    }
    
    /**
     * 创建缓存控制拦截器
     */
    @Deprecated("使用 {@link CacheStrategyManager#createSmartCacheInterceptor()} 替代")
    fun createCacheControlInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // Connectivity is checked once per request, and that single result decides both
                // the request cache directives and the response header rewrite below.
                val connected = NetWorkStatusUtil.checkNetWorkAvaliable(BaseApplication.context)
                
                // 构建缓存控制器
                val cacheControlBuilder = CacheControl.Builder()
                
                // Offline, maxStale lets a stored response be served up to 365 days past its
                // freshness. Online, max-age 0 alone makes any cached copy too old to use without
                // going to the network.
                if (!connected) {
                    // 离线状态：使用本地缓存
                    cacheControlBuilder
                        .maxAge(0, TimeUnit.SECONDS)
                        .maxStale(365, TimeUnit.DAYS)
                } else {
                    // 在线状态：优先使用网络数据
                    cacheControlBuilder
                        .maxAge(0, TimeUnit.SECONDS)
                }
                
                val newRequest = request.newBuilder()
                    .cacheControl(cacheControlBuilder.build())
                    .build()
                
                val response = chain.proceed(newRequest)
                
                // 设置缓存头
                return if (connected) {
                    response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=0")
                        .build()
                } else {
                    response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                        .build()
                }
            }
        }
    }
    
    /**
     * 创建重试拦截器
     */
    fun createRetryInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                var response: Response? = null
                var exception: Exception? = null
                
                // Attempts run with i = 0, 1, 2 and no pause between them.
                for (i in 0 until MAX_RETRY_COUNT) {
                    try {
                        // Closes the previous 5xx response before the next attempt so its
                        // connection is released.
                        response?.close()
                        response = chain.proceed(request)
                        
                        // A 5xx on the first or second attempt loops again. A 5xx on the third
                        // attempt is returned to the caller as is, and so is any other
                        // unsuccessful code, such as 404, on any attempt.
                        if (response.isSuccessful) {
                            return response
                        }
                        
                        // 如果是服务器错误，尝试重试
                        if (response.code >= 500 && i < MAX_RETRY_COUNT - 1) {
                            MyLogUtils.w(TAG, "Server error, retrying... (${i + 1}/$MAX_RETRY_COUNT)")
                            continue
                        }
                        
                        return response
                        
                    } catch (e: Exception) {
                        exception = e
                        MyLogUtils.w(TAG, "Request failed, retrying... (${i + 1}/$MAX_RETRY_COUNT)", e)
                        
                        // An exception on the first two attempts is swallowed and the request is
                        // retried; on the third attempt it propagates unchanged.
                        if (i == MAX_RETRY_COUNT - 1) {
                            throw e
                        }
                    }
                }
                
                if (exception != null) {
                    throw exception
                }
                return response!!
            }
        }
    }
    
    /**
     * 创建请求头拦截器
     */
    fun createHeaderInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // header() replaces any value these names already carry, so these three values
                // override ones set earlier in the chain.
                val newRequest = request.newBuilder()
                    .header("User-Agent", "Qingxujiazhi-Android")
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json; charset=utf-8")
                    .build()
                
                return chain.proceed(newRequest)
            }
        }
    }
    
    /**
     * 创建网络监控拦截器
     */
    fun createNetworkMonitorInterceptor(): Interceptor {
        return NetworkMonitor.getInstance().createMonitorInterceptor()
    }
    
    /**
     * 创建智能缓存拦截器
     */
    fun createSmartCacheInterceptor(): Interceptor {
        return CacheStrategyManager.createSmartCacheInterceptor()
    }
    
    /**
     * 创建网络状态拦截器
     * 在网络不可用时抛出异常
     */
    fun createNetworkStatusInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // Throws before proceed, so nothing is sent while offline, and the IOException
                // reaches the caller as an ordinary call failure.
                if (!NetWorkStatusUtil.checkNetWorkAvaliable(BaseApplication.context)) {
                    MyLogUtils.w(TAG, "No network available")
                    throw IOException("No network available")
                }
                
                return chain.proceed(chain.request())
            }
        }
    }
    
    /**
     * 创建完整的拦截器链
     * 按照优先级排序
     */
    fun createFullInterceptorChain(): Array<Interceptor> {
        // OkHttp runs interceptors in the order they are added. If this array is added in order,
        // headers are set before retry wraps the call, and every retry attempt passes again
        // through the monitor and smart-cache interceptors.
        return arrayOf(
            createLoggingInterceptor(),
            createHeaderInterceptor(),
            createRetryInterceptor(),
            createNetworkMonitorInterceptor(),
            createSmartCacheInterceptor() // 使用智能缓存策略
        )
    }
    
    /**
     * 创建基础拦截器链
     * 用于简单场景
     */
    fun createBasicInterceptorChain(): Array<Interceptor> {
        return arrayOf(
            createLoggingInterceptor(),
            createHeaderInterceptor(),
            createRetryInterceptor()
        )
    }
    
    /**
     * 获取拦截器统计信息
     */
    fun getInterceptorStats(): String {
        // Only the retry count and BaseApplication.DEBUG vary; the interceptor names are fixed
        // text.
        return """
            NetworkInterceptorManager Stats:
            - Max Retry Count: $MAX_RETRY_COUNT
            - Debug Mode: ${if (BaseApplication.DEBUG) "Enabled" else "Disabled"}
            - Available Interceptors: Logging, Retry, Cache, Header, NetworkStatus, Monitor
        """.trimIndent()
    }
}
