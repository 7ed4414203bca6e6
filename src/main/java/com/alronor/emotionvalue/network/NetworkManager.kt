package com.alronor.emotionvalue.network

import android.content.Context
import com.alronor.emotionvalue.architecture.ErrorHandler
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.network.interceptor.AppVersionConfigMockInterceptor
import com.alronor.emotionvalue.network.interceptor.RequestHeaderInterceptor
import com.alronor.emotionvalue.network.interceptor.RetryInterceptor
import com.alronor.emotionvalue.utils.MyLogUtils
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network Manager
 * Singleton pattern for Retrofit + OkHttp network management with centralized configuration
 */
class NetworkManager private constructor() {

    companion object {
        private const val TAG = "NetworkManager"

        // Default base URLs for different environments
        private const val BASE_URL_DEVELOPMENT = "https://dev-api.example.com/"
        private const val BASE_URL_STAGING = "https://staging-api.example.com/"
        private const val BASE_URL_PRODUCTION = "https://api.example.com/"

        /**
         * Volatile is needed so the unlocked first check never sees a partly built instance. The
         * second check under the lock stops two threads from both constructing one.
         */
        @Volatile
        private var INSTANCE: NetworkManager? = null

        /**
         * Get the singleton instance
         * @return NetworkManager instance
         */
        @JvmStatic
        fun getInstance(): NetworkManager {
            if (INSTANCE == null) {
                synchronized(NetworkManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = NetworkManager()
                    }
                }
            }
            return INSTANCE!!
        }
    }

    // Configuration
    private var context: Context? = null
    private var baseUrl: String? = null
    private var okHttpClientInternal: OkHttpClient? = null
    private var retrofitInternal: Retrofit? = null
    /**
     * This is set only at the end of a successful initialize. The getters and createApiService
     * throw until then, and throw again after cleanup.
     */
    private var isInitialized = false

    /**
     * Get OkHttpClient instance
     * @return OkHttpClient instance
     * @throws IllegalStateException if NetworkManager is not initialized
     */
    fun getOkHttpClient(): OkHttpClient? {
        if (!isInitialized) {
            throw IllegalStateException("NetworkManager not initialized")
        }
        return okHttpClientInternal
    }

    /**
     * Get Retrofit instance
     * @return Retrofit instance
     * @throws IllegalStateException if NetworkManager is not initialized
     */
    fun getRetrofit(): Retrofit? {
        if (!isInitialized) {
            throw IllegalStateException("NetworkManager not initialized")
        }
        return retrofitInternal
    }

    /**
     * Initialize the NetworkManager
     * @param context Application context
     * @throws RuntimeException if initialization fails
     */
    @Throws(RuntimeException::class)
    fun initialize(context: Context) {
        if (isInitialized) {
            MyLogUtils.w(TAG, "NetworkManager already initialized")
            return
        }

        // Only the application context is kept, so a passed Activity is not held by this
        // singleton.
        this.context = context.applicationContext

        // The order matters. initRetrofit reads baseUrl with !! and uses the client that
        // initOkHttpClient builds.
        try {
            // Configure the base URL
            configureBaseUrl()

            // Initialize OkHttpClient with default values
            initOkHttpClient()

            // Initialize Retrofit
            initRetrofit()

            // On failure this stays false, so initialize can be called again.
            isInitialized = true
            MyLogUtils.i(TAG, "NetworkManager initialized successfully")
        } catch (e: Exception) {
            ErrorHandler.getInstance().handleNetworkError(e)
            throw RuntimeException("Network initialization failed", e)
        }
    }

    /**
     * Set base URL
     * @param baseUrl Base URL for API requests
     * @throws IllegalStateException if NetworkManager is already initialized
     */
    fun setBaseUrl(baseUrl: String?) {
        if (isInitialized) {
            throw IllegalStateException("Cannot change base URL after initialization")
        }
        this.baseUrl = baseUrl
    }

    /**
     * Get base URL
     * @return Base URL string
     */
    fun getBaseUrl(): String? {
        return baseUrl
    }

    /**
     * Configure the base URL
     */
    private fun configureBaseUrl() {
        // Use the production URL unless a base URL was already chosen
        if (baseUrl == null) {
            baseUrl = BASE_URL_PRODUCTION
        }
        MyLogUtils.d(TAG, "Base URL configured: " + baseUrl)
    }

    /**
     * Initialize OkHttpClient with interceptors and timeout values
     */
    private fun initOkHttpClient() {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        // Timeouts in milliseconds
        val connectTimeout = 30000L

        val readTimeout = 30000L

        val writeTimeout = 30000L

        builder.connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)

        // Add interceptors
        addInterceptors(builder)

        // Build OkHttpClient
        okHttpClientInternal = builder.build()
    }

    /**
     * Add all interceptors to the OkHttpClient builder
     * @param builder OkHttpClient.Builder
     */
    private fun addInterceptors(builder: OkHttpClient.Builder) {
        // Add mock interceptor for development testing (only in DEBUG mode)
        if (BaseApplication.DEBUG) {
            // In DEBUG builds this runs first, ahead of the other interceptors.
            builder.addInterceptor(AppVersionConfigMockInterceptor())
            MyLogUtils.d(TAG, "AppVersionConfigMockInterceptor added for testing")
        }

        // Application interceptors run in the order they are added. ErrorHandlingInterceptor wraps
        // RetryInterceptor, so it sees the outcome only after RetryInterceptor returns or throws.
        builder.addInterceptor(RequestHeaderInterceptor())
        builder.addInterceptor(ErrorHandlingInterceptor())
        builder.addInterceptor(RetryInterceptor(3))
    }

    /**
     * Initialize Retrofit with Gson converter and RxJava2 adapter
     */
    private fun initRetrofit() {
        // Retrofit requires a base URL that ends in '/', and every URL constant here does.
        retrofitInternal = Retrofit.Builder()
            .baseUrl(baseUrl!!)
            .client(okHttpClientInternal)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        MyLogUtils.d(TAG, "Retrofit initialized with base URL: " + baseUrl)
    }

    /**
     * Clean up resources
     */
    fun cleanup() {
        // Afterwards isInitialized is false, so a later initialize builds a fresh client and
        // Retrofit.
        if (okHttpClientInternal != null) {
            okHttpClientInternal!!.dispatcher.executorService.shutdown()
            okHttpClientInternal!!.connectionPool.evictAll()
        }
        isInitialized = false
        MyLogUtils.i(TAG, "NetworkManager cleaned up")
    }

    /**
     * Create a service using Retrofit
     * @param T Service interface type
     * @param serviceClass Service interface class
     * @return Service instance
     * @throws IllegalStateException if NetworkManager is not initialized
     */
    fun <T> createApiService(serviceClass: Class<T>): T {
        if (!isInitialized) {
            throw IllegalStateException("NetworkManager not initialized")
        }
        return retrofitInternal!!.create(serviceClass)
    }

    /**
     * Check if network is available
     * @return always true; connectivity is not actually checked
     */
    fun isNetworkAvailable(): Boolean {
        return true
    }

    /**
     * Get connection status
     * @return NetworkStatus object
     */
    fun getNetworkStatus(): NetworkStatus {
        return NetworkStatus(
            isAvailable = isNetworkAvailable(),
            baseUrl = baseUrl,
            connectionCount = if (okHttpClientInternal != null) okHttpClientInternal!!.connectionPool
                .connectionCount() else 0
        )
    }

    /**
     * Network status information class
     * @param isAvailable Network availability status
     * @param baseUrl Current base URL
     * @param connectionCount Number of active connections
     */
    class NetworkStatus(val isAvailable: Boolean, @JvmField val baseUrl: String?, @JvmField val connectionCount: Int) {
        override fun toString(): String {
            return "NetworkStatus{" +
                    "isAvailable=" + isAvailable +
                    ", baseUrl='" + baseUrl + '\'' +
                    ", connectionCount=" + connectionCount +
                    '}'
        }
    }

    /**
     * Like setBaseUrl, this is allowed only before initialize. An unrecognised name throws and
     * leaves baseUrl unchanged.
     */
    fun switchEnvironment(environment: String) {
        if (isInitialized) {
            throw IllegalStateException("Cannot switch environment after initialization")
        }
        val url = when(environment) {
            "development" -> BASE_URL_DEVELOPMENT
            "staging" -> BASE_URL_STAGING
            "production" -> BASE_URL_PRODUCTION
            else -> throw IllegalArgumentException("Unknown environment: $environment")
        }
        baseUrl = url
        MyLogUtils.d(TAG, "Environment switched to: $environment, URL: $url")
    }
}
