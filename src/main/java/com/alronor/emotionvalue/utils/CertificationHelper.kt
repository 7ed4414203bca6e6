/*
 * Asks the server whether the current user has passed real-name certification, caches the answer
 * and passes a boolean to the caller. If the request fails, it falls back to the cached value
 * instead.
 */
package com.alronor.emotionvalue.utils

import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

/**
 * 实名认证辅助类
 * 用于检查用户是否已完成实名认证
 */
object CertificationHelper {
    
    /**
     * 检查用户是否已实名认证
     * @param onSuccess 结果回调，参数为是否已认证
     * @param onError 错误回调
     * @param isShowErrorToast 请求失败时是否显示错误提示
     */
    fun checkCertificationStatus(
        onSuccess: (Boolean) -> Unit,
        onError: ((String) -> Unit)? = null,
        isShowErrorToast: Boolean = true
    ) {
        // With no stored user id the result is false at once, with no request and no cache write.
        val userId = UserDataManager.getUserId()
        if (userId.isNullOrEmpty()) {
            onSuccess(false)
            return
        }
        
        val observable = RxManager.getMethod()?.hasCertification(userId)
        observable?.request({ result, _ ->
            // 保存认证状态到本地
            val isCertified = result == "true" || result == "FINISH"
            UserDataManager.saveCertificationStatus(isCertified)
            onSuccess(isCertified)
        }, { error ->
            // 如果网络请求失败，检查本地保存的认证状态
            val cachedStatus = UserDataManager.getCertificationStatus()
            // The cached status goes to onSuccess before onError runs, so callers get a result on
            // both paths.
            onSuccess(cachedStatus)
            onError?.invoke(error)
        }, isShowErrorToast = isShowErrorToast)
    }
    
    /**
     * 解析认证结果字符串
     */
    fun isCertified(status: String?): Boolean {
        return status == "true" || status == "FINISH"
    }
}
