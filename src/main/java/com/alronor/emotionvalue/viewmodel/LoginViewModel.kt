/*
 * Drives an SMS-code phone login screen: the UI pushes phone, code and agreement state through
 * setters and observes LiveData for loading, errors, countdown and success. Sending a code first
 * validates the phone number and agreement. On success it stores codeKey, codeTime and an optional
 * face-check URL, shows the code input and starts a 60-second countdown. Typing the sixth code
 * digit triggers login, which goes through EsignSDK init and face verification first when a
 * face-check URL was returned. Login posts the stored key, time, code, phone and best-known
 * coordinates; on success it persists user data, sends a local broadcast and sets loginSuccess.
 */
package com.alronor.emotionvalue.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.belretra.facesdk.EsignSDK
import com.belretra.facesdk.data.Config
import com.belretra.facesdk.net.response.FaceResultResponse
import com.belretra.facesdk.net.response.InitResponse
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.bean.login.LoginResponse
import com.alronor.emotionvalue.bean.login.SmsCodeResponse
import com.alronor.emotionvalue.body.login.SmsLoginBody
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.LocationUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    companion object {
        private const val TAG = "LoginViewModel"
    }

    // Internal state
    private var faceCheckUrl: String? = null
    /**
     * Coordinates are kept as strings, and "0.0" means "not yet known", which getLocation treats
     * as the cue to fall back to saved values.
     */
    private var latitude: String = "0.0"
    private var longitude: String = "0.0"

    // Location
    private val locationUtils = LocationUtils().apply {
        // Runs whenever LocationUtils reports a fix and overwrites both fields, so later logins
        // send the newest position.
        setOnLocationListener { lat, lng ->
            latitude = lat.toString()
            longitude = lng.toString()
        }
    }

    /**
     * Uses the Main dispatcher so the countdown coroutine can set LiveData values directly;
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // UI State
    private val _phone = MutableLiveData<String>("")
    val phone: LiveData<String> = _phone

    private val _verificationCode = MutableLiveData<String>("")
    val verificationCode: LiveData<String> = _verificationCode

    private val _showVerificationInput = MutableLiveData<Boolean>(false)
    val showVerificationInput: LiveData<Boolean> = _showVerificationInput

    private val _agreedToTerms = MutableLiveData<Boolean>(false)
    val agreedToTerms: LiveData<Boolean> = _agreedToTerms

    private val _countdown = MutableLiveData<Int>(0)
    val countdown: LiveData<Int> = _countdown

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    private val _loginSuccess = MutableLiveData<Boolean>()
    val loginSuccess: LiveData<Boolean> = _loginSuccess

    private val _showAgreementDialog = MutableLiveData<Boolean>()
    val showAgreementDialog: LiveData<Boolean> = _showAgreementDialog

    /**
     * Filled from the SMS-code response and sent back unchanged in SmsLoginBody; both stay empty
     * until a code has been sent.
     */
    private var codeKey: String = ""
    private var codeTime: String = ""

    // Face verification
    private var esignConfig = Config()

    /**
     * Masks the middle four digits of an 11-character number, e.g. 13812345678 becomes
     * 138****5678; any other length is returned unchanged.
     */
    val encryptedPhone: String
        get() {
            val phoneValue = _phone.value ?: ""
            return if (phoneValue.length == 11) {
                phoneValue.replaceRange(3, 7, "****")
            } else {
                phoneValue
            }
        }

    fun setPhone(phone: String) {
        _phone.value = phone
    }

    fun setVerificationCode(activity: Activity, code: String) {
        _verificationCode.value = code

        // Login starts automatically only when the code reaches six characters; shorter input just
        // updates state.
        if (code.length == 6) {
            val phoneValue = _phone.value ?: ""
            val codeValue = _verificationCode.value ?: ""

            // Checks run in order, and only the first failing one sets an error. With a face-check
            // URL pending, login waits until face verification passes.
            when {
                !isValidPhone(phoneValue) -> {
                    _errorMessage.value = "请输入正确的手机号"
                }
                codeValue.length != 6 -> {
                    _errorMessage.value = "请输入正确的验证码"
                }
                _agreedToTerms.value != true -> {
                    _errorMessage.value = "请同意相关协议"
                }
                !faceCheckUrl.isNullOrEmpty() -> {
                    startFaceAuth(activity, faceCheckUrl!!)
                }
                else -> {
                    submitLogin()
                }
            }
        }
    }

    fun backToPhoneInput() {
        _showVerificationInput.value = false
        _verificationCode.value = ""
    }

    fun setAgreedToTerms(agreed: Boolean) {
        _agreedToTerms.value = agreed
    }

    fun requestLocation(activity: Activity) {
        // Location is requested only when AppConfigManager.isHide() is false; otherwise
        // getLocation falls back to saved coordinates.
        if (!AppConfigManager.isHide()) {
            locationUtils.requestLocation(activity)
        }
    }

    fun sendVerificationCode() {
        val phoneValue = _phone.value ?: ""

        // An empty phone, an invalid phone or a missing agreement each stop the request. A missing
        // agreement opens the dialog instead of showing an error, and onAgreementConfirmed resumes
        // sending from there.
        when {
            phoneValue.isEmpty() -> {
                _errorMessage.value = "请输入手机号"
                return
            }
            !isValidPhone(phoneValue) -> {
                _errorMessage.value = "请输入正确的手机号"
                return
            }
            _agreedToTerms.value != true -> {
                _showAgreementDialog.value = true
                return
            }
        }

        // If RxManager.getMethod() returns null, nothing is sent and no error is shown. The first
        // callback toggles isLoading around the request.
        RxManager.getMethod()?.sendSmsCode(phoneValue)?.let { observable ->
            observable.requestWithLoading(
                { isLoading -> _isLoading.value = isLoading },
                ::onSmsCodeSent,
                ::onSmsCodeError
            )
        }
    }

    fun resendVerificationCode() {
        // Does nothing while the countdown is above zero, so a new code can only be requested
        // after the 60 seconds started in onSmsCodeSent run out.
        if ((_countdown.value ?: 0) > 0) return
        _verificationCode.value = ""
        sendVerificationCode()
    }

    fun onAgreementConfirmed() {
        _agreedToTerms.value = true
        _showAgreementDialog.value = false
        sendVerificationCode()
    }

    private fun startFaceAuth(activity: Activity, url: String) {
        // Key, license and portrait orientation are set before each init. Face verification starts
        // only from the init success callback.
        esignConfig.key = "YOUR_ESIGN_KEY"
        esignConfig.license = "YOUR_ESIGN_LICENSE"
        esignConfig.isLandScape = false

        EsignSDK.instance.init(activity, esignConfig, object : EsignSDK.InitCallback {
            override fun onInitResult(initResponse: InitResponse) {
                if (initResponse.success) {
                    LogUtils.d(TAG, "EsignSDK初始化成功，开始人脸验证")
                    doFaceVerify(url)
                } else {
                    LogUtils.e(TAG, "EsignSDK初始化失败: ${initResponse.code} ${initResponse.msg}")
                    _errorMessage.value = "人脸认证初始化失败: ${initResponse.msg}"
                }
            }
        })
    }

    private fun doFaceVerify(url: String) {
        val sdk = EsignSDK.instance
        sdk.faceVerify(url, object : EsignSDK.FaceVerifyCallback {
            override fun onFaceResult(faceResultResponse: FaceResultResponse) {
                if (faceResultResponse.passed == true) {
                    LogUtils.d(TAG, "人脸验证通过")
                    Toaster.showShort("人脸验证通过")
                    // Cleared so that a later login attempt on this screen goes straight to
                    // submitLogin without another face check.
                    faceCheckUrl = null
                    submitLogin()
                } else {
                    LogUtils.e(TAG, "人脸验证失败: errCode=${faceResultResponse.errCode}, msg=${faceResultResponse.msg}")
                    _errorMessage.value = "人脸验证失败: ${faceResultResponse.msg}"
                }
            }
        })
    }

    private fun submitLogin() {
        val phoneValue = _phone.value ?: ""
        val codeValue = _verificationCode.value ?: ""
        // Uses live coordinates when both are known, otherwise the values saved under the
        // "location" preferences.
        val (lat, lng) = getLocation()

        val body = SmsLoginBody(codeKey, codeTime, codeValue, phoneValue, lat, lng)

        RxManager.getMethod()?.smsLogin(body)?.let { observable ->
            observable.requestWithLoading(
                { isLoading -> _isLoading.value = isLoading },
                ::onLoginResponse,
                ::onLoginError
            )
        }
    }

    /**
     * Returns the live pair only if neither field is "0.0". Otherwise it fills each field still at
     * "0.0" from the "location" SharedPreferences, using "0.0" when a saved value is missing or
     * empty, and keeps the result in the fields. Example: latitude "31.2", longitude "0.0" and a
     * saved longitude of "121.5" give ("31.2", "121.5").
     */
    fun getLocation(): Pair<String, String> {
        if (latitude != "0.0" && longitude != "0.0") {
            return Pair(latitude, longitude)
        }

        val sp = SPUtils.getInstance("location")
        var savedLat = sp.getString("latitude")
        var savedLng = sp.getString("longitude")

        if (savedLat == null || "" == savedLat) savedLat = "0.0"
        if (savedLng == null || "" == savedLng) savedLng = "0.0"

        if (latitude == "0.0") latitude = savedLat
        if (longitude == "0.0") longitude = savedLng

        return Pair(latitude, longitude)
    }

    private var countdownJob: Job? = null

    private fun startCountdown() {
        // Cancelling first stops two loops from decrementing the same value after a resend.
        countdownJob?.cancel()
        _countdown.value = 60
        countdownJob = viewModelScope.launch {
            // Decrements once per second from 60 down to 0 and then ends; resendVerificationCode
            // is blocked while the value is above zero.
            while ((_countdown.value ?: 0) > 0) {
                delay(1000)
                _countdown.value = (_countdown.value ?: 0) - 1
            }
        }
    }

    /**
     * Stores the server values needed later: key and time for the login body, and a possibly null
     * face-check URL that decides whether setVerificationCode goes through face auth.
     */
    private fun onSmsCodeSent(response: SmsCodeResponse, fromRequest: String) {
        codeKey = response.codeKey
        codeTime = response.codeTime
        faceCheckUrl = response.faceCheckUrl
        _showVerificationInput.value = true
        startCountdown()
        // The success notice goes through errorMessage, so the UI shows it with the same observer
        // that shows errors.
        _errorMessage.value = "验证码发送成功，请注意查收!"
        MyLogUtils.d(TAG, "SMS code sent successfully")
    }

    private fun onSmsCodeError(error: String) {
        _errorMessage.value = error
        MyLogUtils.e(TAG, "Failed to send SMS code: $error")
    }

    private fun onLoginResponse(response: LoginResponse, fromRequest: String) {
        // Only non-null fields are saved one by one, and the whole response is saved as well.
        response.uid?.let { UserDataManager.saveUserId(it) }
        response.telephone?.let { UserDataManager.savePhone(it) }
        response.token?.let { UserDataManager.saveToken(it) }
        UserDataManager.saveUserDetail(response)

        // 登录后请求弹窗，结果不处理
        RxManager.getMethod()?.popupOnLogin()?.let { observable ->
            observable.request({ _: Any, _: String -> })
        }

        // Lets components listening locally for this action know that the user has logged in.
        val intent = Intent("user.action.loginIn")
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent)

        _loginSuccess.value = true
        MyLogUtils.d(TAG, "Login successful, uid: ${response.uid}")
    }

    private fun onLoginError(error: String) {
        _errorMessage.value = error
        MyLogUtils.e(TAG, "Login error: $error")
    }

    private fun isValidPhone(phone: String): Boolean {
        // Accepts exactly 11 digits starting with 1 whose second digit is 3–9; e.g. 13812345678
        // passes and 12812345678 fails.
        return Regex("^1[3-9]\\d{9}$").matches(phone)
    }

    fun clearError() {
        _errorMessage.value = null
    }

    fun clearAgreementDialog() {
        _showAgreementDialog.value = false
    }

    /**
     * Releases the LocationUtils helper, and only this method does so.
     */
    fun destroy() {
        locationUtils.destroy()
    }
}
