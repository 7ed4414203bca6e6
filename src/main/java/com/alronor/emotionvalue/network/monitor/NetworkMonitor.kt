/*
 * Gathers timing and outcome statistics for OkHttp calls through a single shared instance, both in
 * total and per URL. The interceptor from createMonitorInterceptor times each call, updates the
 * success and failure counters, and passes the result to updateStats. updateStats adds the time to
 * the global totals and extremes, then to a RequestStats entry for that URL with its query string
 * removed. getNetworkStats and printStats read this shared state without locking, and reset clears
 * it.
 */
package com.alronor.emotionvalue.network.monitor

import com.alronor.emotionvalue.utils.MyLogUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Interceptor

/**
 * 网络监控工具类
 * 用于监控网络请求的性能和状态
 */
class NetworkMonitor private constructor() {
    
    /**
     * Lazy singleton built with double-checked locking, so at most one instance is created even
     * when several threads call getInstance at once.
     */
    companion object {
        private const val TAG = "NetworkMonitor"
        
        @Volatile
        private var instance: NetworkMonitor? = null
        
        @JvmStatic
        fun getInstance(): NetworkMonitor {
            // The second null check inside the lock stops a thread that was waiting on the lock
            // from creating a second instance.
            if (instance == null) {
                synchronized(NetworkMonitor::class.java) {
                    if (instance == null) {
                        instance = NetworkMonitor()
                    }
                }
            }
            return instance!!
        }
    }
    
    // 统计数据
    private val totalRequests = AtomicInteger(0)
    /**
     * The successful and failed counters are incremented only after a call finishes, while
     * totalRequests is incremented as soon as the call starts.
     */
    private val successfulRequests = AtomicInteger(0)
    private val failedRequests = AtomicInteger(0)
    private val totalResponseTime = AtomicLong(0)
    private val maxResponseTime = AtomicLong(0)
    /**
     * Starts at Long.MAX_VALUE so the first recorded time always replaces it; reset restores this
     * sentinel.
     */
    private val minResponseTime = AtomicLong(Long.MAX_VALUE)
    
    // URL调用统计
    private val urlStats = ConcurrentHashMap<String, RequestStats>()
    
    /**
     * 请求统计信息
     */
    class RequestStats {
        // Per-URL counters, each updated atomically, so concurrent interceptor threads can share
        // one entry.
        private val totalRequests = AtomicInteger(0)
        private val successfulRequests = AtomicInteger(0)
        private val totalResponseTime = AtomicLong(0)
        
        // Mean time in milliseconds; returns 0.0 when the entry has no calls, which avoids
        // dividing by zero.
        fun getAvgResponseTime(): Double {
            val total = totalRequests.get()
            return if (total > 0) totalResponseTime.get().toDouble() / total else 0.0
        }
        
        fun getSuccessRate(): Double {
            val total = totalRequests.get()
            // Returns a percentage, not a fraction: 3 successes out of 4 calls gives 3.0 / 4 * 100
            // = 75.0.
            return if (total > 0) successfulRequests.get().toDouble() / total * 100 else 0.0
        }
        
        fun update(responseTime: Long, isSuccessful: Boolean, statusCode: Int) {
            totalRequests.incrementAndGet()
            if (isSuccessful) {
                successfulRequests.incrementAndGet()
            }
            totalResponseTime.addAndGet(responseTime)
        }
    }
    
    /**
     * 提取基础URL（移除查询参数）
     */
    private fun extractBaseUrl(fullUrl: String): String {
        return try {
            val urlWithoutQuery = if (fullUrl.contains("?")) {
                fullUrl.substring(0, fullUrl.indexOf("?"))
            } else {
                fullUrl
            }
            
            // 限制URL长度
            if (urlWithoutQuery.length > 100) {
                // Keys longer than 100 characters keep their first 100 characters plus "...",
                // giving 103 in all, so two long URLs that share those 100 characters are merged
                // into one entry.
                urlWithoutQuery.substring(0, 100) + "..."
            } else {
                urlWithoutQuery
            }
        } catch (e: Exception) {
            "unknown"
        }
    }
    
    /**
     * 更新统计信息
     */
    private fun updateStats(url: String, responseTime: Long, isSuccessful: Boolean, statusCode: Int) {
        // 更新全局统计
        totalResponseTime.addAndGet(responseTime)
        
        // 更新最大响应时间
        var currentMax = maxResponseTime.get()
        // Compare-and-set loop: if another thread changes the maximum between the read and the
        // set, the set fails and the loop re-reads. It stops once the stored value is at least
        // responseTime.
        while (responseTime > currentMax) {
            if (maxResponseTime.compareAndSet(currentMax, responseTime)) {
                break
            }
            currentMax = maxResponseTime.get()
        }
        
        // 更新最小响应时间
        var currentMin = minResponseTime.get()
        // Mirrors the maximum loop. Because the starting value is Long.MAX_VALUE, the first sample
        // always wins.
        while (responseTime < currentMin) {
            if (minResponseTime.compareAndSet(currentMin, responseTime)) {
                break
            }
            currentMin = minResponseTime.get()
        }
        
        // 更新URL统计
        val baseUrl = extractBaseUrl(url)
        // getOrPut on a ConcurrentHashMap creates an entry when the key is missing; updates then
        // go through the entry's atomic counters.
        val stats = urlStats.getOrPut(baseUrl) { RequestStats() }
        stats.update(responseTime, isSuccessful, statusCode)
        
        // 记录慢请求（超过5秒）
        if (responseTime > 5000) {
            // Logs a warning only when a call takes strictly more than 5000 ms, so exactly 5000 ms
            // is not reported.
            MyLogUtils.w(TAG, "Slow request detected: $baseUrl took ${responseTime}ms")
        }
    }
    
    /**
     * 获取监控拦截器
     */
    fun createMonitorInterceptor(): okhttp3.Interceptor {
        // Each call's time is measured with System.currentTimeMillis, so a change to the wall
        // clock during a call can skew its duration.
        return Interceptor { chain ->
            val request = chain.request()
            val url = request.url.toString()
            val startTime = System.currentTimeMillis()
            // Counted before proceeding, so calls still in flight are included in totalRequests
            // and therefore in the averages.
            totalRequests.incrementAndGet()
            
            try {
                val response = chain.proceed(request)
                val responseTime = System.currentTimeMillis() - startTime
                if (response.isSuccessful) {
                    successfulRequests.incrementAndGet()
                } else {
                    failedRequests.incrementAndGet()
                }
                updateStats(url, responseTime, response.isSuccessful, response.code)
                response
            } catch (e: Exception) {
                val responseTime = System.currentTimeMillis() - startTime
                // Calls that throw count as failures with status -1, and the exception is rethrown
                // so callers still see it.
                failedRequests.incrementAndGet()
                updateStats(url, responseTime, false, -1)
                throw e
            }
        }
    }
    
    /**
     * 获取总体统计信息
     */
    fun getNetworkStats(): NetworkStats {
        val total = totalRequests.get()
        val successful = successfulRequests.get()
        val failed = failedRequests.get()
        val totalTime = totalResponseTime.get()
        val maxTime = maxResponseTime.get()
        // Reports 0 instead of the Long.MAX_VALUE sentinel when no call has been recorded since
        // creation or reset.
        val minTime = if (minResponseTime.get() == Long.MAX_VALUE) 0L else minResponseTime.get()
        
        // Each counter is read separately, so under concurrent traffic the values may not all come
        // from the same instant.
        return NetworkStats(
            totalRequests = total,
            successfulRequests = successful,
            failedRequests = failed,
            successRate = if (total > 0) successful.toDouble() / total * 100 else 0.0,
            avgResponseTime = if (total > 0) totalTime.toDouble() / total else 0.0,
            maxResponseTime = maxTime,
            minResponseTime = minTime
        )
    }
    
    /**
     * 网络统计信息
     */
    class NetworkStats(
        val totalRequests: Int,
        val successfulRequests: Int,
        val failedRequests: Int,
        val successRate: Double,
        val avgResponseTime: Double,
        val maxResponseTime: Long,
        val minResponseTime: Long
    )
    
    /**
     * 打印统计报告
     */
    fun printStats() {
        /**
         * Writes the totals, then up to five URLs ranked by average response time, highest first.
         */
        val stats = getNetworkStats()
        MyLogUtils.i(TAG, "=== Network Statistics ===")
        MyLogUtils.i(TAG, "Total Requests: ${stats.totalRequests}")
        MyLogUtils.i(TAG, "Successful: ${stats.successfulRequests}")
        MyLogUtils.i(TAG, "Failed: ${stats.failedRequests}")
        MyLogUtils.i(TAG, "Success Rate: ${String.format("%.2f%%", stats.successRate)}")
        MyLogUtils.i(TAG, "Avg Response Time: ${String.format("%.2fms", stats.avgResponseTime)}")
        MyLogUtils.i(TAG, "Max Response Time: ${stats.maxResponseTime}ms")
        MyLogUtils.i(TAG, "Min Response Time: ${stats.minResponseTime}ms")
        MyLogUtils.i(TAG, "=========================")
        
        // 打印最慢的URL
        MyLogUtils.i(TAG, "Top 5 Slowest URLs:")
        /**
         * Sorts a copy of the map's entries, so entries added during printing may or may not
         * appear.
         */
        val sortedStats = urlStats.entries
            .sortedByDescending { it.value.getAvgResponseTime() }
            .take(5)
        
        sortedStats.forEach { (url, urlStat) ->
            MyLogUtils.i(
                TAG, 
                "$url: ${String.format("%.2fms", urlStat.getAvgResponseTime())} " +
                        "(${String.format("%.2f%%", urlStat.getSuccessRate())} success)"
            )
        }
    }
    
    /**
     * 重置统计数据
     */
    fun reset() {
        // Each field is reset one at a time, so a call that finishes during reset may leave part
        // of its data recorded.
        totalRequests.set(0)
        successfulRequests.set(0)
        failedRequests.set(0)
        totalResponseTime.set(0)
        maxResponseTime.set(0)
        minResponseTime.set(Long.MAX_VALUE)
        urlStats.clear()
        MyLogUtils.d(TAG, "Network statistics reset")
    }
}
