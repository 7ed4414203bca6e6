/*
 * Assembles the interceptor lists an OkHttp client is built from. getAllApplicationInterceptors
 * returns the header, preview, timeout and error-handling interceptors in that order.
 * getAllNetworkInterceptors returns only an HttpLoggingInterceptor set to level NONE. Both list
 * methods accept isDebug, but the flag does not change what they return.
 */
package com.alronor.emotionvalue.network.interceptor

import com.alronor.emotionvalue.network.ErrorHandlingInterceptor
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 拦截器工厂类
 * 负责创建和管理所有网络拦截器
 */
object InterceptorFactory {
    
    /**
     * 创建网络日志拦截器
     * 日志级别固定为 NONE，不打印日志。
     */
    fun createLoggingInterceptor(@Suppress("UNUSED_PARAMETER") isDebug: Boolean): Interceptor {
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                logMessage(message)
            }
        }).apply {
            // With level NONE the interceptor forwards the request straight to the chain, and its
            // logger, logMessage, receives no lines.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }
    
    /**
     * 创建请求头拦截器
     * 为所有请求添加通用请求头
     */
    fun createRequestHeaderInterceptor(): Interceptor {
        return RequestHeaderInterceptor()
    }

    /**
     * 创建错误处理拦截器
     * 处理HTTP错误码，提供友好的错误信息
     */
    fun createErrorHandlingInterceptor(): Interceptor {
        return ErrorHandlingInterceptor()
    }

    /**
     * 创建超时拦截器
     * 支持通过请求头动态设置超时时间
     */
    fun createTimeoutInterceptor(): Interceptor {
        return MyTimeoutInterceptor()
    }
    
    /**
     * 获取所有应用拦截器
     */
    fun getAllApplicationInterceptors(isDebug: Boolean): List<Interceptor> {
        // Each call builds a fresh list with fresh interceptor instances. OkHttp runs application
        // interceptors in list order, so the common headers are already on the request when the
        // preview, timeout and error-handling stages see it.
        val interceptors = mutableListOf<Interceptor>()
        
        // 1. 请求头拦截器（添加公共头）
        interceptors.add(createRequestHeaderInterceptor())

        // 2. 请求/响应预览拦截器
        interceptors.add(RequestPreviewLoggingInterceptor())

        // 3. 超时拦截器（设置动态超时）
        interceptors.add(createTimeoutInterceptor())

        
        // 4. 错误处理拦截器
        interceptors.add(createErrorHandlingInterceptor())
        
        return interceptors
    }
    
    /**
     * 获取所有网络拦截器
     */
    fun getAllNetworkInterceptors(isDebug: Boolean): List<Interceptor> {
        val interceptors = mutableListOf<Interceptor>()
        
        // 网络层只添加日志拦截器
        interceptors.add(createLoggingInterceptor(isDebug))
        
        return interceptors
    }
    
    /**
     * 日志拦截器的输出方法，不做任何输出
     */
    @JvmStatic
    fun logMessage(message: String) {
        
    }
}
