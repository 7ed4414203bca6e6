/*
 * Repeats a request until it succeeds, making up to maxRetryCount extra attempts after the first,
 * with exponentially growing sleeps between them. Unsuccessful HTTP codes are classified by
 * shouldRetry(Int), and exceptions by shouldRetry(IOException), which inspects the message text. A
 * non-retryable code is turned into an IOException, so both paths are decided in the same catch
 * block.
 */
package com.alronor.emotionvalue.network.interceptor

import com.alronor.emotionvalue.utils.MyLogUtils
import java.io.IOException
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 重试拦截器
 * 对网络请求失败进行重试
 */
class RetryInterceptor(
    private val maxRetryCount: Int
) : Interceptor {
    
    companion object {
        private const val TAG = "RetryInterceptor"
    }
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var lastException: IOException? = null
        var response: Response? = null
        
        // The range is inclusive: maxRetryCount 3 allows up to 4 attempts, with i = 3 as the last.
        for (i in 0..maxRetryCount) {
            try {
                // 关闭前一次的响应
                response?.close()
                
                response = chain.proceed(request)
                
                // 如果响应成功，直接返回
                if (response.isSuccessful) {
                    return response
                }
                
                // 不可重试的状态码转为异常，交给下面的异常分支判断
                if (!shouldRetry(response.code)) {
                    response.close()
                    // The code and message remain readable after close. A message such as "HTTP
                    // 404: Not Found" is what lets shouldRetry(IOException) reject it below.
                    throw IOException("HTTP ${response.code}: ${response.message}")
                }
                
                if (i < maxRetryCount) {
                    MyLogUtils.w(TAG, "Request failed, retrying... (attempt ${i + 1}/$maxRetryCount)")
                }
                
            } catch (e: IOException) {
                // The second clause of the check below stops on codes such as 418, whose message
                // contains no listed status, by testing the held response. An exception thrown
                // while response still holds an earlier retryable 5xx does not trip that clause.
                lastException = e
                
                // 不可重试的异常直接抛出
                if (!shouldRetry(e) || response?.let { !it.isSuccessful && !shouldRetry(it.code) } == true) {
                    throw e
                }
                
                if (i < maxRetryCount) {
                    MyLogUtils.w(TAG, "Request failed with exception, retrying... (attempt ${i + 1}/$maxRetryCount): ${e.message}")
                }
            }
            
            // 重试前等待一段时间（指数退避）
            if (i < maxRetryCount) {
                try {
                    // Sleeps 1000, 2000 and 4000 ms for i = 0, 1 and 2, and never sleeps after the
                    // last attempt.
                    Thread.sleep(getRetryDelay(i))
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw IOException("Retry interrupted", e)
                }
            }
        }
        
        // 如果所有重试都失败了
        response?.close()
        // This point is reached only when every attempt failed in a retryable way. An exception
        // caught on any attempt takes precedence; otherwise the final response's code is reported,
        // e.g. "HTTP 503: Service Unavailable".
        throw lastException ?: response?.let { 
            IOException("HTTP ${it.code}: ${it.message}")
        } ?: IOException("Request failed after $maxRetryCount retries")
    }
    
    /**
     * 判断是否应该重试
     */
    private fun shouldRetry(httpCode: Int): Boolean {
        // Branches are tested top to bottom, so 408 and 429 are retried before the 400..499 branch
        // rejects the remaining client errors. Codes below 400 fall to else.
        return when (httpCode) {
            // 服务器错误，可以重试
            in 500..Int.MAX_VALUE -> true
            // 请求超时，可以重试
            408 -> true
            // 请求过多，可以重试
            429 -> true
            // 客户端错误，不需要重试
            in 400..499 -> false
            // 其他情况不重试
            else -> false
        }
    }
    
    /**
     * 判断是否应该重试异常
     */
    private fun shouldRetry(exception: IOException): Boolean {
        // A null message counts as retryable; otherwise any message containing 400, 401, 403 or
        // 404 stops the retries.
        val message = exception.message ?: return true
        return when {
            // 认证/权限问题，不需要重试
            message.contains("401") -> false
            message.contains("403") -> false
            message.contains("404") -> false
            message.contains("400") -> false
            // 其他情况重试
            else -> true
        }
    }
    
    /**
     * 计算重试延迟（毫秒）
     * 指数退避算法：2^i * 1000ms
     */
    private fun getRetryDelay(retryCount: Int): Long {
        return (1000 * 2.0.pow(retryCount)).toLong()
    }
}
