/*
 * Builds OkHttp clients that carry a priority tag on each request and report calls by that tag,
 * and offers helpers to cancel calls and describe the queue. addPriority writes the priority's
 * name into a request header. The interceptor added by createPriorityClient reads that header back
 * with parsePriority and logs timing along with the priority. The same client builder also
 * installs a Dispatcher whose executor is swapped by reflection for a pool backed by a
 * PriorityBlockingQueue.
 */
package com.alronor.emotionvalue.network.priority

import com.alronor.emotionvalue.utils.MyLogUtils
import java.util.Locale
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 请求优先级管理器
 * 提供请求优先级控制功能
 */
object RequestPriorityManager {
    
    private const val TAG = "RequestPriorityManager"
    
    // 请求优先级定义
    enum class Priority(val value: Int, val description: String) {
        /**
         * The numeric value is never read in this object; parsePriority matches on the enum name.
         */
        LOW(1, "低优先级"),
        NORMAL(5, "普通优先级"),
        HIGH(10, "高优先级"),
        CRITICAL(15, "关键优先级");
    }
    
    // 优先级请求头键
    const val HEADER_PRIORITY = "X-Request-Priority"
    
    /**
     * 创建优先级Dispatcher
     */
    private fun createPriorityDispatcher(): Dispatcher {
        // maxRequests caps the number of calls running at once to 10 across all hosts. Calls
        // beyond either limit wait in the dispatcher's own queue.
        return Dispatcher().apply {
            // 设置最大请求数
            maxRequests = 10
            // No more than 5 of those running calls go to the same host.
            maxRequestsPerHost = 5
            
            // 使用优先级阻塞队列
            ThreadPoolExecutor(
                3,  // 核心线程数
                10, // 最大线程数
                60L, // 空闲线程存活时间
                TimeUnit.SECONDS,
                PriorityBlockingQueue<Runnable>(),
                // 优先级线程工厂
                ThreadFactory { runnable ->
                    Thread(runnable, "OkHttp-Priority-${System.currentTimeMillis()}").apply {
                        isDaemon = false
                    }
                }
            ).let { executor ->
                // 通过反射设置执行器
                try {
                    // Replaces the private "executorService" field of Dispatcher through
                    // reflection. If the field cannot be found or set, the exception is caught and
                    // the dispatcher keeps its default executor.
                    val field = Dispatcher::class.java.getDeclaredField("executorService")
                    field.isAccessible = true
                    field.set(this, executor)
                } catch (e: Exception) {
                    // A failure is only logged, so the client is still built and keeps working.
                    MyLogUtils.w(TAG, "Failed to set custom executor for dispatcher", e)
                }
            }
        }
    }
    
    /**
     * 创建优先级Interceptor
     * 根据请求头中的优先级信息记录请求日志
     */
    private fun createPriorityInterceptor(): Interceptor {
        // The priority header is only read here to label log lines; it does not change how the
        // call is sent.
        return Interceptor { chain ->
            val request = chain.request()
            val priorityHeader = request.header(HEADER_PRIORITY)
            // A missing or unknown header falls back to NORMAL.
            val priority = parsePriority(priorityHeader)
            
            MyLogUtils.d(TAG, "Processing request with priority: ${priority.description} for URL: ${request.url}")
            
            // 记录请求开始时间
            val startTime = System.currentTimeMillis()
            
            try {
                val response = chain.proceed(request)
                
                // 记录请求完成时间
                val duration = System.currentTimeMillis() - startTime
                MyLogUtils.d(TAG, "Request completed in ${duration}ms with priority: ${priority.description}")
                
                response
            } catch (e: Exception) {
                val duration = System.currentTimeMillis() - startTime
                MyLogUtils.e(TAG, "Request failed after ${duration}ms with priority: ${priority.description}", e)
                throw e
            }
        }
    }
    
    /**
     * 解析优先级
     */
    private fun parsePriority(priorityHeader: String?): Priority {
        // A missing header returns NORMAL without logging a warning; only a value that does not
        // match a priority name is logged.
        return if (priorityHeader == null) {
            Priority.NORMAL
        } else {
            try {
                // Matching ignores case, so "high" becomes HIGH. A numeric value such as "10" does
                // not match any name, so it falls back to NORMAL.
                Priority.valueOf(priorityHeader.uppercase(Locale.getDefault()))
            } catch (e: IllegalArgumentException) {
                MyLogUtils.w(TAG, "Invalid priority header: $priorityHeader, using NORMAL")
                Priority.NORMAL
            }
        }
    }
    
    /**
     * 为请求添加优先级
     */
    fun addPriority(request: Request, priority: Priority): Request {
        // header() replaces any existing priority header, so calling this twice keeps only the
        // last priority.
        return request.newBuilder()
            .header(HEADER_PRIORITY, priority.name)
            .build()
    }
    
    /**
     * 根据标签取消请求
     */
    fun cancelRequestsByTag(client: OkHttpClient?, tag: Any) {
        // 取消队列中的请求
        client!!.dispatcher.queuedCalls().forEach { call ->
            if (tag == call.request().tag()) {
                // The tag is compared with equals against request.tag(), the request's untyped
                // tag. Queued calls are cancelled before running ones.
                call.cancel()
                MyLogUtils.d(TAG, "Cancelled queued request with tag: $tag")
            }
        }
        
        // 取消正在执行的请求
        client.dispatcher.runningCalls().forEach { call ->
            if (tag == call.request().tag()) {
                call.cancel()
                MyLogUtils.d(TAG, "Cancelled running request with tag: $tag")
            }
        }
    }
    
    /**
     * 创建带优先级的OkHttpClient
     */
    fun createPriorityClient(baseClient: OkHttpClient): OkHttpClient {
        // newBuilder shares the base client's other settings. The interceptor is added as an
        // application interceptor after any the base client already has.
        return baseClient.newBuilder()
            .dispatcher(createPriorityDispatcher())
            .addInterceptor(createPriorityInterceptor())
            .build()
    }
    
    /**
     * 优先级比较器
     */
    class PriorityComparator : Comparator<Runnable> {
        /**
         * Returns 0 for every pair, so any ordering that uses it treats all tasks as equal.
         */
        override fun compare(r1: Runnable, r2: Runnable): Int {
            // 所有任务视为同等优先级
            return 0
        }
    }
    
    /**
     * 获取请求队列状态
     */
    fun getQueueStatus(client: OkHttpClient?): String {
        // Example output: "Running: 2, Queued: 0, Max: 10". maxRequests is 10 for clients built by
        // createPriorityClient.
        val dispatcher = client!!.dispatcher
        return String.format(
            "Running: %d, Queued: %d, Max: %d",
            dispatcher.runningCallsCount(),
            dispatcher.queuedCallsCount(),
            dispatcher.maxRequests
        )
    }
}
