/*
 * Validates a merchant-entry form, sends an SMS code to the entered mobile number, and submits the
 * application with the user id. Every validation failure or request error ends as a single message
 * on toastMsg. codeSent and submitSuccess report the two request outcomes. submitting is true only
 * between passing validation and the submit request finishing or being abandoned. submit requires
 * a non-blank code but does not check codeSent, so the two calls are ordered only by the UI.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableData
import kotlin.text.Regex

class BrandEntryViewModel : ViewModel() {

    companion object {
        private const val TAG = "BrandEntryVM"
        /**
         * Matches exactly 11 digits, with 1 first and 3 to 9 second. "13812345678" passes, while
         * "12812345678" and numbers with spaces or a country prefix fail.
         */
        val PHONE_REGEX = Regex("^1[3-9]\\d{9}$")
    }

    private val _submitting = MutableLiveData(false)
    val submitting: LiveData<Boolean> = _submitting

    private val _codeSent = MutableLiveData<Boolean>()
    val codeSent: LiveData<Boolean> = _codeSent

    private val _submitSuccess = MutableLiveData<Boolean>()
    val submitSuccess: LiveData<Boolean> = _submitSuccess

    private val _toastMsg = MutableLiveData<String?>()
    val toastMsg: LiveData<String?> = _toastMsg

    fun isValidPhone(mobile: String): Boolean = PHONE_REGEX.matches(mobile)

    fun sendCode(mobile: String) {
        if (!isValidPhone(mobile)) {
            _toastMsg.value = "请输入正确的手机号"
            return
        }
        // No submitting flag is set while sending. On failure the error text is only logged, and
        // the user sees a fixed "发送失败".
        RxManager.method?.merchantSendSms(mobile)?.requestWithNullableData(
            onSuccess = { _, _ ->
                _codeSent.value = true
            },
            onError = { error ->
                LogUtils.e(TAG, "发送验证码失败：$error")
                _toastMsg.value = "发送失败"
            }
        )
    }

    /**
     * Fields are checked in order, and only the first failing one produces a toast.
     */
    fun submit(mainBrand: String, mainCategory: String, companyName: String, mobile: String, code: String) {
        if (mainBrand.isBlank()) {
            _toastMsg.value = "请输入主营品牌"
            return
        }
        if (mainCategory.isBlank()) {
            _toastMsg.value = "请输入主营类目"
            return
        }
        if (companyName.isBlank()) {
            _toastMsg.value = "请输入公司名称"
            return
        }
        if (!isValidPhone(mobile)) {
            _toastMsg.value = "请输入正确的手机号"
            return
        }
        if (code.isBlank()) {
            _toastMsg.value = "请输入验证码"
            return
        }

        // Set before the remaining checks, so each early return below must reset it to false.
        _submitting.value = true

        // A null API service ends the submit with no toast.
        val apiService = RxManager.method ?: run {
            _submitting.value = false
            return
        }

        val userId = UserDataManager.getUserId()
        if (userId.isNullOrEmpty()) {
            _submitting.value = false
            _toastMsg.value = "请先登录"
            return
        }
        // channelId and type are sent as fixed values alongside the form fields. Unlike sendCode,
        // the server's error text is shown directly to the user.
        apiService.merchantAdd(
            mapOf(
                "channelId" to "001",
                "uid" to userId,
                "type" to 2,
                "brand_name" to mainBrand,
                "industry" to mainCategory,
                "name" to companyName,
                "mobile" to mobile,
                "code" to code
            )
        ).requestWithNullableData(
            onSuccess = { _, _ ->
                _submitting.value = false
                _submitSuccess.value = true
            },
            onError = { error ->
                _submitting.value = false
                LogUtils.e(TAG, "提交失败：$error")
                _toastMsg.value = error
            }
        )
    }
}
