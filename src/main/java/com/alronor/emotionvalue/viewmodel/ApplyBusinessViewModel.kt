/*
 * Drives a merchant application form: it validates a mobile number, requests an SMS code, and
 * submits a company name, mobile number and code. Validation problems and errors reach the screen
 * as text through toastMsg, while codeSent and submitSuccess flag the two successes. submitting
 * turns true before a submit request and back to false in both callbacks, or at once when no API
 * service exists. Requests go through requestWithNullableData, so the success callbacks accept
 * null data.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableData

class ApplyBusinessViewModel : ViewModel() {

    private val _submitting = MutableLiveData(false)
    val submitting: LiveData<Boolean> = _submitting

    private val _codeSent = MutableLiveData<Boolean>()
    val codeSent: LiveData<Boolean> = _codeSent

    private val _submitSuccess = MutableLiveData<Boolean>()
    val submitSuccess: LiveData<Boolean> = _submitSuccess

    private val _toastMsg = MutableLiveData<String>()
    val toastMsg: LiveData<String> = _toastMsg

    companion object {
        private const val TAG = "ApplyBusinessVM"

        /** 1 开头，第二位 3-9，共 11 位 */
        val PHONE_REGEX = Regex("^1[3-9]\\d{9}$")
    }

    /**
     * matches needs the whole string to fit, e.g. "13812345678" passes, "12812345678" fails on the
     * second digit, and " 13812345678" fails on the space.
     */
    fun isValidPhone(mobile: String): Boolean = PHONE_REGEX.matches(mobile)

    fun sendCode(mobile: String) {
        // Validation runs before the API lookup, so a bad number never reaches the network.
        if (!isValidPhone(mobile)) {
            _toastMsg.value = "请输入正确的手机号"
            return
        }
        // A missing API service returns without any toast.
        val api = RxManager.method ?: return
        api.merchantSendSms(mobile).requestWithNullableData(
            onSuccess = { data, msg -> onSendCodeSuccess(data, msg) },
            onError = { error -> onSendCodeFailed(error) }
        )
    }

    fun submit(companyName: String, mobile: String, code: String) {
        // Checks stop at the first failure, so only one message shows; isBlank treats
        // whitespace-only input as empty.
        if (companyName.isBlank()) { _toastMsg.value = "请输入公司名称"; return }
        if (!isValidPhone(mobile))  { _toastMsg.value = "请输入正确的手机号"; return }
        if (code.isBlank())          { _toastMsg.value = "请输入验证码";    return }

        _submitting.value = true
        // Reset here, otherwise submitting would stay true with no request in flight.
        val api = RxManager.method ?: run { _submitting.value = false; return }
        // A missing user id sends an empty uid rather than aborting the submission.
        val uid = UserDataManager.userId ?: ""

        // channelId and type are fixed values on every submission.
        api.merchantAdd(
                mapOf(
                    "uid"       to uid,
                    "channelId" to "001",
                    "type"      to 1,
                    "name"      to companyName,
                    "mobile"    to mobile,
                    "code"      to code
                )
            ).requestWithNullableData(
            onSuccess = { data, msg -> onSubmitSuccess(data, msg) },
            onError   = { error -> onSubmitFailed(error) }
        )
    }

    // ── 回调 ──
    private fun onSendCodeSuccess(data: Any?, msg: String) {
        // Only ever set to true; nothing in this class resets it.
        _codeSent.value = true
    }

    private fun onSendCodeFailed(errorMsg: String) {
        LogUtils.e(TAG, "发送验证码失败：$errorMsg")
        // The server message is only logged; the user sees generic text.
        _toastMsg.value = "发送失败"
    }

    private fun onSubmitSuccess(data: Any?, msg: String) {
        _submitting.value = false
        _submitSuccess.value = true
    }

    private fun onSubmitFailed(errorMsg: String) {
        _submitting.value = false
        LogUtils.e(TAG, "提交失败：$errorMsg")
        // Unlike the send-code path, the server message is shown, with a generic fallback when it
        // is blank.
        _toastMsg.value = errorMsg.ifBlank { "提交失败" }
    }
}
