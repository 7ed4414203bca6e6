/*
 * Keeps one certifyId for one-click login, fetched ahead of time from the server and held both in
 * memory and in a preferences file. The id stays valid for five minutes from the moment it was
 * stored. preloadCertifyId requests it through RxManager and, on success, writes the id, its
 * timestamp and the current EnvManager type. The init block restores those values only when the
 * stored type matches EnvManager, and wipes them otherwise. Callers read through
 * getCachedCertifyId, which discards an expired entry, or through hasCachedCertifyId. EnvManager
 * calls clearCache when it switches environment.
 */
package com.alronor.emotionvalue.manager

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.emptyMap

/**
 * 一键登录预加载管理器
 * 负责预加载一键登录所需的certifyId
 * 支持内存缓存和SP持久化缓存
 */
object OneLoginPreloadManager {
    private const val TAG = "OneLoginPreload"

    // SP存储Key常量
    private const val SP_KEY_CERTIFY_ID = "one_login_certify_id"
    private const val SP_KEY_CACHE_TIMESTAMP = "one_login_cache_timestamp"
    private const val SP_KEY_ENV_TYPE = "one_login_env_type"

    // 缓存有效期：5分钟（300,000ms）
    private const val CACHE_VALIDITY_DURATION = 5 * 60 * 1000L

    // SPUtils实例，统一存储在"one_login_cache"文件中
    private val spUtils = SPUtils.getInstance("one_login_cache")

    // 内存状态标志
    private val isPreloading = AtomicBoolean(false)
    /**
     * The in-memory copy of the stored entry. A null id with timestamp 0 means no entry.
     */
    private var cachedCertifyId: String? = null
    private var cacheTimestamp: Long = 0
    private var preloadStartTime: Long = 0

    /**
     * 初始化：从SP加载缓存数据
     * 会校验环境是否匹配，如果不匹配则自动清理缓存
     */
    init {
        // Runs on first access to this object and compares against EnvManager.currentEnvType as it
        // stands at that moment. With nothing stored, the default -1 never matches, so an empty
        // store is cleared instead of loaded.
        if (spUtils.getInt(SP_KEY_ENV_TYPE, -1) != EnvManager.currentEnvType) {
            // 环境类型不匹配，直接清理缓存，不加载
            clearCache()
        } else {
            // 环境匹配，加载缓存数据
            cachedCertifyId = spUtils.getString(SP_KEY_CERTIFY_ID, null)
            cacheTimestamp = spUtils.getLong(SP_KEY_CACHE_TIMESTAMP, 0)
        }
    }

    /**
     * 检查缓存是否有效（是否在5分钟内）
     */
    private fun isCacheValid(): Boolean {
        // Example: for an entry stored at 1,000,000 ms, a check at 1,300,000 ms gives exactly
        // 300,000, which is still valid because the bound is inclusive. At 1,300,001 ms it has
        // expired.
        if (cachedCertifyId == null) return false
        val currentTime = System.currentTimeMillis()
        return (currentTime - cacheTimestamp) <= CACHE_VALIDITY_DURATION
    }

    /**
     * 清除缓存（包括内存和SP）
     */
    fun clearCache() {
        cachedCertifyId = null
        cacheTimestamp = 0

        // The env key is removed together with the id and timestamp, so a later init reads the
        // default -1 and clears instead of loading.
        spUtils.apply {
            // SPUtils.remove() 返回 Unit，不需要链式调用
            remove(SP_KEY_CERTIFY_ID)
            remove(SP_KEY_CACHE_TIMESTAMP)
            remove(SP_KEY_ENV_TYPE)
        }
    }

    /**
     * 获取有效的certifyId
     * 如果缓存无效或不存在，返回null
     */
    fun getCachedCertifyId(): String? {
        // Has a side effect: an expired entry is wiped from memory and disk here, not just
        // reported as invalid.
        return if (isCacheValid()) {
            cachedCertifyId
        } else {
            // 缓存无效，清除并返回null
            clearCache()
            null
        }
    }

    /**
     * 检查是否有有效的缓存
     */
    fun hasCachedCertifyId(): Boolean {
        // Unlike getCachedCertifyId, this leaves an expired entry in place.
        return isCacheValid()
    }

    /**
     * 预加载certifyId
     * 避免重复调用：正在预加载中 或 缓存有效时跳过
     */
    fun preloadCertifyId() {
        // 避免重复发起请求
        if (isPreloading.get()) return
        if (isCacheValid()) return

        // Marks a request in flight, so later calls return early until the success or error
        // callback resets the flag. preloadStartTime is only used for the durations measured in
        // those callbacks.
        isPreloading.set(true)
        preloadStartTime = System.currentTimeMillis()

        val method = RxManager.getMethod()
        if (method == null) {
            Log.e(TAG, "RxManager.getMethod() 为 null，预加载失败")
            isPreloading.set(false)
            return
        }

        // Sends an empty parameter map. The success callback takes the certifyId from its first
        // argument and ignores the second.
        method.oneClickLoginInitialize(emptyMap()).request(
            { certifyId: String, _: String ->
                // 预加载成功：更新内存缓存并持久化到SPUtils
                val loadTime = System.currentTimeMillis() - preloadStartTime

                cachedCertifyId = certifyId
                cacheTimestamp = System.currentTimeMillis()

                spUtils.apply {
                    put(SP_KEY_CERTIFY_ID, certifyId)
                    put(SP_KEY_CACHE_TIMESTAMP, cacheTimestamp)
                    // The env type is saved with the id so that init can tell whether the entry
                    // belongs to the current environment.
                    put(SP_KEY_ENV_TYPE, EnvManager.currentEnvType)
                }

                isPreloading.set(false)
            },
            { error: String ->
                // 预加载失败
                val duration = System.currentTimeMillis() - preloadStartTime
                isPreloading.set(false)
                Log.e(TAG, "预加载失败: $error，耗时: ${duration}ms")
            }
        )
    }

    /**
     * 检查缓存有效性
     * 如果缓存已过期或不存在，且当前未在预加载，尝试重新预加载
     */
    fun refreshCacheIfNeeded() {
        if (!isCacheValid() && !isPreloading.get()) {
            preloadCertifyId()
        }
    }

    /**
     * 手动保存certifyId到内存和SP
     */
    fun saveCertifyId(certifyId: String) {
        // Writes the same three keys as a successful preload, which restarts the five-minute
        // window from now.
        cachedCertifyId = certifyId
        cacheTimestamp = System.currentTimeMillis()

        spUtils.apply {
            put(SP_KEY_CERTIFY_ID, certifyId)
            put(SP_KEY_CACHE_TIMESTAMP, cacheTimestamp)
            put(SP_KEY_ENV_TYPE, EnvManager.currentEnvType)
        }
    }
}
