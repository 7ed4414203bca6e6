/*
 * Collects OkHttp client settings in mutable fields through chained setters and turns them into an
 * OkHttpClient in build. build applies the timeouts in seconds, attaches a disk cache when the
 * size is positive, adds the enabled interceptors in a fixed order, then applies the SSL setup
 * when enabled. The companion presets start from the defaults and change only some fields. build
 * reads the fields when it is called, so later setter calls affect only later builds.
 */
package com.alronor.emotionvalue.network.builder

import com.alronor.emotionvalue.network.interceptor.MyTimeoutInterceptor
import com.alronor.emotionvalue.network.interceptor.NetworkInterceptorManager
import com.alronor.emotionvalue.network.ssl.SSLConfigurationManager
import com.alronor.emotionvalue.utils.MyLogUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 网络配置构建器
 *
 * 提供灵活的网络配置选项，支持：
 * - 动态配置拦截器
 * - 自定义超时设置
 * - SSL配置选项
 * - 缓存配置
 * - 不同环境的预设配置
 */
class NetworkConfigurationBuilder {

    companion object {
        private const val TAG = "NetworkConfigurationBuilder"

        // 默认超时配置
        private const val DEFAULT_CONNECT_TIMEOUT = 30
        private const val DEFAULT_READ_TIMEOUT = 30
        private const val DEFAULT_WRITE_TIMEOUT = 30

        // 默认缓存大小
        private const val DEFAULT_CACHE_SIZE = 50 * 1024 * 1024 // 50MB

        /**
         * 创建默认配置
         */
        fun defaultConfig(): NetworkConfigurationBuilder {
            return NetworkConfigurationBuilder()
        }

        /**
         * 创建轻量级配置（适用于简单场景）
         */
        fun lightweightConfig(): NetworkConfigurationBuilder {
            // cacheSize(0) makes createCache return null, so this client has no disk cache; cookie
            // and timeout interceptors and SSL setup stay on from the defaults.
            return NetworkConfigurationBuilder()
                .enableLogging(false)
                .enableRetry(false)
                .enableCacheControl(false)
                .cacheSize(0)
                .connectTimeout(10)
                .readTimeout(15)
                .writeTimeout(15)
        }

        /**
         * 创建生产环境配置
         */
        fun productionConfig(): NetworkConfigurationBuilder {
            return NetworkConfigurationBuilder()
                .enableLogging(false)
                .enableRetry(true)
                .enableSSL(true)
                .connectTimeout(15)
                .readTimeout(25)
                .writeTimeout(25)
        }

        /**
         * 创建调试环境配置
         */
        fun debugConfig(): NetworkConfigurationBuilder {
            // Only feature flags are set, so the 30-second timeouts and the default cache size
            // remain.
            return NetworkConfigurationBuilder()
                .enableLogging(false)
                .enableRetry(true)
                .enableSSL(true)
        }
    }

    // 基础配置
    private var cacheDirectory: File? = null
    /**
     * Seconds; build converts each to Long with TimeUnit.SECONDS, and OkHttp treats 0 as no
     * timeout.
     */
    private var connectTimeout: Int = DEFAULT_CONNECT_TIMEOUT
    private var readTimeout: Int = DEFAULT_READ_TIMEOUT
    private var writeTimeout: Int = DEFAULT_WRITE_TIMEOUT
    /**
     * Bytes; the default 50 * 1024 * 1024 is 52,428,800. Any value of 0 or less turns the cache
     * off in createCache.
     */
    private var cacheSize: Int = DEFAULT_CACHE_SIZE

    // 功能开关
    private var enableLogging: Boolean = true
    private var enableRetry: Boolean = true
    private var enableCacheControl: Boolean = true
    private var enableSSL: Boolean = true
    private var enableCookies: Boolean = true
    private var enableTimeout: Boolean = true

    /**
     * 添加拦截器到OkHttpClient
     */
    private fun addInterceptors(builder: OkHttpClient.Builder) {
        // 添加日志拦截器
        if (enableLogging) {
            // Application interceptors run in the order they are added, so logging is outermost,
            // ahead of the cookie, timeout and retry interceptors.
            builder.addInterceptor(NetworkInterceptorManager.createLoggingInterceptor())
        }

        // 添加Cookie拦截器（通过反射加载）
        if (enableCookies) {
            try {
                // If the class can't be found, can't be created through a no-argument constructor,
                // or isn't an Interceptor, the exception is logged and the client is built without
                // it.
                val cookiesInterceptor = Class.forName("com.alronor.emotionvalue.network.interceptor.ReceivedCookiesInterceptor")
                    .newInstance() as Interceptor
                builder.addInterceptor(cookiesInterceptor)
            } catch (e: Exception) {
                MyLogUtils.w(TAG, "Cookie interceptor not available", e)
            }
        }

        // 添加超时拦截器
        if (enableTimeout) {
            try {
                // Created through its no-argument constructor; a failure is only logged, as with
                // the cookie interceptor.
                val timeoutInterceptor = MyTimeoutInterceptor::class.java
                    .newInstance() as Interceptor
                builder.addInterceptor(timeoutInterceptor)
            } catch (e: Exception) {
                MyLogUtils.w(TAG, "Timeout interceptor not available", e)
            }
        }

        // 添加重试拦截器
        if (enableRetry) {
            builder.addInterceptor(NetworkInterceptorManager.createRetryInterceptor())
        }

        // 添加缓存控制拦截器
        if (enableCacheControl) {
            // As a network interceptor, it runs only around requests that actually reach the
            // network, not for responses served from the cache.
            builder.addNetworkInterceptor(NetworkInterceptorManager.createCacheControlInterceptor())
        }
    }

    /**
     * 创建缓存
     */
    private fun createCache(): Cache? {
        if (cacheSize <= 0) return null

        return try {
            // Without a cacheDirectory, the cache goes to http_cache under the JVM temp directory.
            val cacheDir = cacheDirectory?.let { File(it, "http_cache") }
                ?: File(System.getProperty("java.io.tmpdir"), "http_cache")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            Cache(cacheDir, cacheSize.toLong())
        } catch (e: Exception) {
            // Any failure leaves the client without a cache instead of failing build.
            MyLogUtils.e(TAG, "Failed to create cache", e)
            null
        }
    }

    /**
     * 构建OkHttpClient
     */
    fun build(): OkHttpClient {
        MyLogUtils.d(TAG, "Building OkHttpClient with custom configuration...")

        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(writeTimeout.toLong(), TimeUnit.SECONDS)

        // 添加缓存
        createCache()?.let { cache ->
            builder.cache(cache)
        }

        // 添加拦截器
        addInterceptors(builder)

        // 添加SSL配置
        if (enableSSL) {
            SSLConfigurationManager.configureSSL(builder)
        }

        val client = builder.build()
        MyLogUtils.d(TAG, "OkHttpClient built successfully with custom configuration")

        return client
    }

    /**
     * 设置缓存目录
     */
    fun cacheDirectory(directory: File?): NetworkConfigurationBuilder {
        this.cacheDirectory = directory
        return this
    }

    /**
     * 设置缓存大小
     */
    fun cacheSize(size: Int): NetworkConfigurationBuilder {
        // Not validated here; 0 or a negative value disables the cache when build runs.
        this.cacheSize = size
        return this
    }

    /**
     * 设置连接超时时间
     */
    fun connectTimeout(timeout: Int): NetworkConfigurationBuilder {
        this.connectTimeout = timeout
        return this
    }

    /**
     * 启用/禁用缓存控制拦截器
     */
    fun enableCacheControl(enable: Boolean): NetworkConfigurationBuilder {
        this.enableCacheControl = enable
        return this
    }

    /**
     * 启用/禁用Cookie拦截器
     */
    fun enableCookies(enable: Boolean): NetworkConfigurationBuilder {
        this.enableCookies = enable
        return this
    }

    /**
     * 启用/禁用日志拦截器
     */
    fun enableLogging(enable: Boolean): NetworkConfigurationBuilder {
        this.enableLogging = enable
        return this
    }

    /**
     * 启用/禁用重试拦截器
     */
    fun enableRetry(enable: Boolean): NetworkConfigurationBuilder {
        this.enableRetry = enable
        return this
    }

    /**
     * 启用/禁用SSL配置
     */
    fun enableSSL(enable: Boolean): NetworkConfigurationBuilder {
        this.enableSSL = enable
        return this
    }

    /**
     * 启用/禁用超时拦截器
     */
    fun enableTimeout(enable: Boolean): NetworkConfigurationBuilder {
        this.enableTimeout = enable
        return this
    }

    /**
     * 设置读取超时时间
     */
    fun readTimeout(timeout: Int): NetworkConfigurationBuilder {
        this.readTimeout = timeout
        return this
    }

    /**
     * 设置写入超时时间
     */
    fun writeTimeout(timeout: Int): NetworkConfigurationBuilder {
        this.writeTimeout = timeout
        return this
    }
}
