/*
 * Sends a sign-in request for the current user and publishes the outcome as a Result on signResult
 * for observers. doSign reads the user id from UserDataManager, builds the request parameters with
 * a fixed channel id, and passes the call from RxManager to requestWithCode. Both its success and
 * error callbacks end by setting _signResult.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithCode
import com.alronor.emotionvalue.utils.MyLogUtils

class HomeViewModel : ViewModel() {

    companion object {
        private const val TAG = "HomeViewModel"
    }

    // 签到结果
    private val _signResult = MutableLiveData<Result<String>>()
    val signResult: LiveData<Result<String>> = _signResult

    /**
     * 执行签到
     */
    fun doSign() {
        // With no user id the method returns at once, so signResult is left unchanged and
        // observers get no event.
        val uid = UserDataManager.getUserId() ?: return
        
        val params = mapOf(
            "uid" to uid,
            "channelId" to "001"
        )
        
        val observable = RxManager.getMethod()?.clickSign(params)
        // If getMethod yields null, no request is made and nothing is posted to signResult.
        if (observable != null) {
            observable.requestWithCode(
                onSuccess = { data, msg ->
                    _signResult.value = Result.success("签到成功")
                    MyLogUtils.d(TAG, "签到成功")
                },
                onError = { code, error ->
                    MyLogUtils.e(TAG, "签到失败：code=$code, error=$error")
                    // 19006 时把返回的消息当作成功结果
                    if (code == 19006) {
                        _signResult.value = Result.success(error)
                    } else {
                        // Any other error code becomes a failure carrying the error text as the
                        // exception message.
                        _signResult.value = Result.failure(Exception(error))
                    }
                }
            )
        }
    }
}
