/*
 * Runs a WeChat sign-in in two halves. startAuth stores one pending callback and sends a SendAuth
 * request. WXEntryActivity later calls handleAuthCallback, handleAuthCancel or handleAuthError.
 * completeLogin posts the code and location to wechatLogin. The response then takes one of two
 * branches: it saves a full session and broadcasts a login, or it saves a partial session and asks
 * the caller to bind a phone. loginCallback is the shared state. Each reporting path reads it,
 * sets it to null and then invokes the copy, so a started flow reports at most once. A new
 * startAuth replaces any pending callback.
 */
package com.alronor.emotionvalue.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.bean.login.LoginResponse
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * 微信登录工具类
 * 统一处理微信授权登录流程
 */
@SuppressLint("CheckResult")
object WechatAuthUtil {
    private const val TAG = "WechatAuth"

    /**
     * Holds the three optional lambdas from startAuth together so they fit in the single
     * loginCallback field.
     */
    interface WechatLoginCallback {
        fun onSuccess()
        fun onError(error: String)
        fun onNeedBindPhone(userId: String)
    }

    /**
     * Volatile makes each write visible to later reads on other threads, such as the
     * WXEntryActivity calls.
     */
    @Volatile
    private var loginCallback: WechatLoginCallback? = null

    /**
     * 开始微信授权
     */
    fun startAuth(
        activity: Activity,
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
        onNeedBindPhone: ((String) -> Unit)? = null
    ) {
        // This failure calls the onError lambda directly, before anything is stored, so a callback
        // pending from an earlier call is left untouched.
        val api = BaseApplication.wxApi
        if (api == null) {
            Log.e(TAG, "微信 SDK 未初始化")
            Toaster.showShort("微信 SDK 未初始化，请重启应用")
            onError?.invoke("微信 SDK 未初始化")
            return
        }

        // 保存微信登录的回调
        loginCallback = object : WechatLoginCallback {
            override fun onSuccess() {
                onSuccess?.invoke()
            }
            override fun onError(error: String) {
                onError?.invoke(error)
            }
            override fun onNeedBindPhone(userId: String) {
                onNeedBindPhone?.invoke(userId)
            }
        }

        // The install check runs after the callback is stored, so this failure is reported through
        // it, cleared first.
        if (!api.isWXAppInstalled) {
            Log.e(TAG, "未安装微信或签名验证失败")
            Toaster.showShort("未安装微信")
            val cb = loginCallback
            loginCallback = null
            cb?.onError("未安装微信")
            return
        }

        // 创建微信登录请求，拉起微信登录授权
        val req = SendAuth.Req().apply {
            // The scope asks WeChat for an authorization code that allows user-info access. The
            // state is a fixed string and is not checked anywhere in this object.
            scope = "snsapi_userinfo"
            state = "none"
        }
        // A true result only means the request was handed to WeChat. The outcome arrives later
        // through the handleAuth* methods, and loginCallback stays set until then.
        val sendResult = api.sendReq(req)
        if (!sendResult) {
            Log.e(TAG, "拉起微信失败")
            Toaster.showShort("拉起微信失败")
            val cb = loginCallback
            loginCallback = null
            cb?.onError("拉起微信失败")
        }
    }

    /**
     * 完成登录流程
     */
    private fun completeLogin(code: String, latitude: String, longitude: String) {
        val method = RxManager.getMethod()
        val dataMap = mapOf(
            "code" to code,
            "latitude" to latitude,
            "longitude" to longitude
        )
        // request() routes success to handleLoginResponse and failure to handleLoginError. If
        // getMethod() returns null, nothing is sent and loginCallback stays pending.
        method?.wechatLogin(dataMap)?.request({ loginResponse, _ ->
            handleLoginResponse(loginResponse)
        }, {
            handleLoginError(it)
        })
    }

    /**
     * 处理登录成功回调
     */
    private fun handleLoginResponse(loginResponse: LoginResponse) {
        // 读取关键参数
        loginResponse.telephone
        loginResponse.uid
        loginResponse.userId
        loginResponse.token
        // 判断是否需要绑定手机号
        if (loginResponse.telephone.isNullOrEmpty()) {
            // Without a phone, uid, token, openId and the detail are saved before onNeedBindPhone,
            // so the bind step starts with a stored session; no phone is saved.
            loginResponse.uid?.let { UserDataManager.saveUserId(it) }
            loginResponse.token?.let { UserDataManager.saveToken(it) }
            loginResponse.openId?.let { UserDataManager.saveOpenId(it) }
            UserDataManager.saveUserDetail(loginResponse)
            loginResponse.userId
            val cb = loginCallback
            loginCallback = null
            // userId is preferred, then uid, then "". For example, userId null and uid "42" passes
            // "42".
            cb?.onNeedBindPhone(loginResponse.userId ?: loginResponse.uid ?: "")
            return
        }
        // 登录成功，保存数据
        loginResponse.token?.let { UserDataManager.saveToken(it) }
        // This branch saves token, phone, openId and detail but not uid.
        loginResponse.telephone?.let { UserDataManager.savePhone(it) }
        loginResponse.openId?.let { UserDataManager.saveOpenId(it) }
        UserDataManager.saveUserDetail(loginResponse)
        // 调用登录弹窗接口
        RxManager.getMethod()?.popupOnLogin()?.request({ _, _ -> })
        // 发送用户登录广播
        LocalBroadcastManager.getInstance(BaseApplication.context)
            .sendBroadcast(Intent("user.action.loginIn"))
        // The popup request's result is ignored. The broadcast and the toast are issued before
        // onSuccess is invoked.
        Toaster.showShort("欢迎来到情绪价值!")
        val cb = loginCallback
        loginCallback = null
        cb?.onSuccess()
    }

    /**
     * 处理登录错误
     */
    private fun handleLoginError(error: String) {
        Log.e(TAG, "微信登录失败: $error")
        // The error text is shown to the user as received, then passed to onError.
        Toaster.showShort(error)
        val cb = loginCallback
        loginCallback = null
        cb?.onError(error)
    }

    /**
     * 从 WXEntryActivity 调用，处理微信授权回调
     */
    fun handleAuthCallback(code: String, latitude: String, longitude: String) {
        // A null callback means no flow is pending, either finished or never started, so a late
        // code sends no login request.
        if (loginCallback == null) return
        completeLogin(code, latitude, longitude)
    }

    /**
     * 从 WXEntryActivity 调用，处理用户取消授权
     */
    fun handleAuthCancel() {
        // Cancellation is reported through onError with a fixed message. With no pending callback,
        // this only clears the field.
        val cb = loginCallback
        loginCallback = null
        cb?.onError("用户取消")
    }

    /**
     * 从 WXEntryActivity 调用，处理授权错误
     */
    fun handleAuthError(errorMsg: String) {
        Log.e(TAG, "微信授权失败: $errorMsg")
        val cb = loginCallback
        loginCallback = null
        // The message is the one given by the caller and is not shown as a toast here, unlike
        // handleLoginError.
        cb?.onError(errorMsg)
    }
}
