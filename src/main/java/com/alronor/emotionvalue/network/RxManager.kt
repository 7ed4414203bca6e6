/*
 * Builds one shared Retrofit client for the RequestMethod API and hands it out through the
 * companion accessors, creating it lazily with double-checked locking. The constructor runs
 * initGson, then initOkHttpClient, then initRetrofit, because Retrofit needs both the Gson
 * instance and the finished OkHttpClient. The base URL is read only once, at construction: a saved
 * custom URL wins, otherwise EnvManager supplies it. reInit drops the instance so the next access
 * rebuilds everything with the current URL. The remaining members forward monitoring, cancel and
 * queue queries to NetworkMonitor and RequestPriorityManager.
 */
package com.alronor.emotionvalue.network

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.blankj.utilcode.util.SPUtils
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.constant.SpUtilConstant
import com.alronor.emotionvalue.manager.EnvManager
import com.alronor.emotionvalue.network.builder.NetworkConfigurationBuilder
import com.alronor.emotionvalue.network.interceptor.InterceptorFactory
import com.alronor.emotionvalue.network.interceptor.MyTimeoutInterceptor
import com.alronor.emotionvalue.network.interceptor.NetworkInterceptorManager
import com.alronor.emotionvalue.network.interceptor.ResponseCaptureInterceptor
import com.alronor.emotionvalue.network.monitor.NetworkMonitor
import com.alronor.emotionvalue.network.priority.RequestPriorityManager
import com.alronor.emotionvalue.network.ssl.SSLConfigurationManager
import com.alronor.emotionvalue.utils.MyLogUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求管理器 (优化版)
 * 职责：统一管理网络请求配置和接口调用
 * 特性：支持拦截器、缓存、重试、SSL配置等
 */
class RxManager private constructor() {

    companion object {
        private const val TAG = "RxManager"

        // 默认配置常量
        private const val CONNECT_TIMEOUT = 30 // 连接超时
        /**
         * Values are in seconds and are applied through TimeUnit.SECONDS in createOkHttpClient.
         */
        private const val READ_TIMEOUT = 30 // 读取超时
        private const val WRITE_TIMEOUT = 30 // 写入超时
        /**
         * 50 * 1024 * 1024 = 52,428,800 bytes, used both by the configuration builder and by
         * createCache.
         */
        private const val CACHE_SIZE = 50 * 1024 * 1024 // 50MB缓存

        /**
         * Volatile lets the unsynchronized first check in getInstance see an instance that another
         * thread has fully constructed.
         */
        @Volatile
        private var INSTANCE: RxManager? = null

        /**
         * Held weakly so that keeping it here does not stop a finished Activity from being
         * collected.
         */
        private var mActivity: WeakReference<Activity>? = null

        private val JSON: MediaType = "application/json; charset=utf-8".toMediaType()

        /**
         * The outer check skips the lock once an instance exists, and the inner check stops two
         * threads that both saw null from each building an instance.
         */
        fun getInstance(): RxManager? {
            if (INSTANCE == null) {
                synchronized(RxManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = RxManager()
                    }
                }
            }
            return INSTANCE
        }

        /**
         * 获取请求方法实例
         * @param activity Activity上下文
         * @return RequestMethod实例
         */
        fun getMethod(activity: Activity): RequestMethod? {
            // Each call replaces the Activity stored by the previous call.
            mActivity = WeakReference<Activity>(activity)
            return getInstance()!!.requestMethod
        }

        /**
         * 获取请求方法实例（无参数版本）
         * @return RequestMethod实例
         */
        @JvmStatic
        @get:JvmName("method")
        val method: RequestMethod?
            get() = getInstance()!!.requestMethod

        /**
         * 与 method 相同，供以函数形式调用的地方使用
         */
        @JvmStatic
        fun getMethod(): RequestMethod? = method

        /**
         * 重新初始化RxManager
         */
        @JvmStatic
        fun reInit() {
            // Clearing first forces the following getInstance to run the constructor again, which
            // rereads the base URL and rebuilds Gson, the client and Retrofit. Callers still
            // holding the old RequestMethod keep using the old URL.
            reinitialize()
            getInstance() // 触发重新创建
            MyLogUtils.d(TAG, "RxManager reInit completed, new baseUrl: ${getInstance()?.getBaseUrl()}")
        }

        /**
         * 重新初始化单例实例
         */
        fun reinitialize() {
            // Takes the same lock as getInstance, so the reset cannot slip between that method's
            // inner check and its assignment.
            synchronized(RxManager::class.java) {
                INSTANCE = null
                MyLogUtils.d(TAG, "RxManager reinitialized")
            }
        }
    }

    // 核心组件
    var retrofit: Retrofit? = null
        private set

    var okHttpClient: OkHttpClient? = null
        private set
    
    private var requestMethod: RequestMethod? = null
    
    var gson: Gson? = null
        private set

    /**
     * Order matters: initRetrofit reads both gson (through the converter factory) and
     * okHttpClient, so it has to run after them.
     */
    init {
        initGson()
        initOkHttpClient()
        initRetrofit()
        MyLogUtils.d(TAG, "RxManager initialized successfully")
    }

    /**
     * 初始化Gson
     */
    private fun initGson() {
        // Lenient mode accepts malformed JSON, the date pattern applies to Date fields, and
        // serializeNulls writes null fields into request bodies instead of leaving them out.
        gson = GsonBuilder()
            .setLenient() // 宽松模式，容错处理
            .setDateFormat("yyyy-MM-dd HH:mm:ss") // 统一日期格式
            .serializeNulls() // 序列化null值
            .create()
    }

    /**
     * 初始化OkHttpClient (优化版)
     */
    private fun initOkHttpClient() {
        okHttpClient = createOptimizedOkHttpClient()
    }

    /**
     * 创建传统的 OkHttpClient
     */
    private fun createOkHttpClient(): OkHttpClient {
        // Uses fixed timeouts and an explicit interceptor list. Application interceptors run in
        // the order they are added (logging, timeout, retry), while network interceptors see the
        // real network exchange.
        MyLogUtils.d(TAG, "Creating traditional OkHttpClient...")
        
        // 使用拦截器管理器
        val loggingInterceptor = NetworkInterceptorManager.createLoggingInterceptor()
        val cache = createCache()
        val retryInterceptor = NetworkInterceptorManager.createRetryInterceptor()
        val cacheControlInterceptor = NetworkInterceptorManager.createCacheControlInterceptor()

        val builder = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(loggingInterceptor) // 日志拦截器
            .addInterceptor(MyTimeoutInterceptor()) // 超时监控拦截器
            .addInterceptor(retryInterceptor) // 重试拦截器
            .addNetworkInterceptor(cacheControlInterceptor) // 缓存控制
            .addNetworkInterceptor(ResponseCaptureInterceptor()) // 响应抓取拦截器
            
        // 配置SSL
        SSLConfigurationManager.configureSSL(builder)
        
        // configureSSL runs before build so that the built client carries its settings.
        val client = builder.build()
        MyLogUtils.d(TAG, "Traditional OkHttpClient created successfully")
        return client
    }
    
    /**
     * 创建优化的 OkHttpClient
     */
    private fun createOptimizedOkHttpClient(): OkHttpClient {
        // Starts from the debug or production preset, overrides the cache directory and size, then
        // adds interceptors on a copy so that the preset's settings stay in place.
        MyLogUtils.d(TAG, "Creating optimized OkHttpClient...")
        
        // 使用网络配置构建器
        val configBuilder = if (BaseApplication.DEBUG) {
            NetworkConfigurationBuilder.debugConfig()
        } else {
            NetworkConfigurationBuilder.productionConfig()
        }
        
        // 自定义配置
        configBuilder
            .cacheDirectory(BaseApplication.context.cacheDir)
            .cacheSize(CACHE_SIZE)
            
        // 构建基础客户端
        val baseClient = configBuilder.build()
        // In OkHttp, newBuilder keeps the base client's settings and shares its connection pool
        // and dispatcher.
        val builder = baseClient.newBuilder()
        
        // 添加应用拦截器
        val applicationInterceptors = InterceptorFactory.getAllApplicationInterceptors(BaseApplication.DEBUG)
        // Factory interceptors are added before the monitor, so the monitor sees the request after
        // they have changed it.
        applicationInterceptors.forEach { builder.addInterceptor(it) }
        
        // 添加监控拦截器
        val monitorInterceptor = NetworkMonitor.getInstance().createMonitorInterceptor()
        builder.addInterceptor(monitorInterceptor)
        
        // 添加网络拦截器
        val networkInterceptors = InterceptorFactory.getAllNetworkInterceptors(BaseApplication.DEBUG)
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        // Added last among the network interceptors, so it sits closest to the network.
        builder.addNetworkInterceptor(ResponseCaptureInterceptor())
        
        // 应用请求优先级优化
        val optimizedBuilder = RequestPriorityManager.createPriorityClient(builder.build())
        
        val client = optimizedBuilder
        MyLogUtils.d(TAG, "Optimized OkHttpClient created successfully")
        return client
    }

    /**
     * 创建缓存对象
     */
    private fun createCache(): Cache {
        // Responses are cached in the http_cache subfolder of the app cache directory, up to
        // 52,428,800 bytes.
        val cacheDir = File(BaseApplication.context.cacheDir, "http_cache")
        return Cache(cacheDir, CACHE_SIZE.toLong())
    }

    /**
     * 初始化Retrofit
     */
    private fun initRetrofit() {
        // The URL is fixed for the life of this instance, so a changed saved value only takes
        // effect after reInit. Retrofit rejects a base URL whose path does not end in "/", which
        // would make the constructor throw.
        val baseUrl = getBaseUrl()
        MyLogUtils.d(TAG, "Using baseUrl: $baseUrl")
        
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(createGsonConverterFactory())
            .client(okHttpClient)
            .build()
            
        // The proxy is created once per instance, and every static accessor returns this same
        // object.
        requestMethod = retrofit!!.create(RequestMethod::class.java)
    }
    
    /**
     * 创建Gson转换工厂
     */
    private fun createGsonConverterFactory(): Converter.Factory {
        // Both branches wrap the same gson instance built in initGson.
        return if (BaseApplication.DEBUG) {
            // 调试模式使用宽松的Gson转换器
            LenientGsonConverterFactory.create(gson)
        } else {
            // 发布模式使用标准的Gson转换器
            GsonConverterFactory.create(gson)
        }
    }

    /**
     * 获取基础URL
     * 优先使用自定义baseUrl，未设置时使用EnvManager配置
     */
    private fun getBaseUrl(): String {
        // A non-empty saved value takes priority; a missing or empty one falls through to
        // EnvManager.
        getCustomBaseUrl()?.let { return it }
        // 使用环境管理器
        EnvManager.getApiBaseUrl().let { envUrl ->
            return envUrl
        }
    }
    
    /**
     * 自定义baseUrl（SP中保存的default_server_url，未设置时返回null）
     */
    private fun getCustomBaseUrl(): String? {
        return SPUtils.getInstance().getString(SpUtilConstant.DEFAULT_SERVER_URL).ifEmpty { null }
    }

    /**
     * 清理资源 (优化版)
     */
    fun cleanup() {
        // Shutting down the executor stops queued async calls from being dispatched, evictAll
        // closes idle connections, and the cache is closed last. Any exception is logged, and the
        // monitor reset below still runs.
        okHttpClient?.let { client ->
            try {
                // 关闭线程池
                client.dispatcher.executorService.shutdown()
                
                // 清空连接池
                client.connectionPool.evictAll()
                
                // 关闭缓存
                client.cache?.close()
            } catch (e: Exception) {
                MyLogUtils.e(TAG, "Error during cleanup", e)
            }
        }
        
        // 重置网络监控统计
        NetworkMonitor.getInstance().reset()
        
        MyLogUtils.d(TAG, "RxManager cleaned up")
    }
    
    /**
     * 打印网络统计信息
     */
    fun printNetworkStats() {
        // Reports the same monitor that cleanup and resetNetworkStats clear.
        NetworkMonitor.getInstance().printStats()
    }
    
    /**
     * 获取网络监控器
     */
    fun getNetworkMonitor(): NetworkMonitor {
        return NetworkMonitor.getInstance()
    }
    
    /**
     * 重置网络统计信息
     */
    fun resetNetworkStats() {
        NetworkMonitor.getInstance().reset()
    }
    
    /**
     * 取消指定标签的请求
     */
    fun cancelRequestsByTag(tag: Any) {
        // Acts on this instance's client, so calls made through a client replaced by reInit are
        // not reached.
        RequestPriorityManager.cancelRequestsByTag(okHttpClient, tag)
    }
    
    /**
     * 获取请求队列状态
     */
    fun getRequestQueueStatus(): String {
        return RequestPriorityManager.getQueueStatus(okHttpClient)
    }
}
