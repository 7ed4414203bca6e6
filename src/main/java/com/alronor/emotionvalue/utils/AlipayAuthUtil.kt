/*
 * Runs an Alipay authorization round trip for two flows: login, and binding Alipay to an account
 * that is already logged in. Both public entry points first fetch page data from the server. They
 * hand it to the Alipay SDK on a worker thread, then parse the auth_code from the returned result
 * map back on the UI thread. The code then calls the login endpoint, which stores the token and
 * user data, or the binding endpoint, chosen by the isAuthLogin flag carried through each step.
 * Every failure path shows a toast and passes a message to the optional onError callback.
 */
package com.alronor.emotionvalue.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alipay.sdk.app.AuthTask
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

/**
 * 支付宝授权工具类
 * 采用服务端获取授权页面数据
 */
object AlipayAuthUtil {

    private const val TAG = "AlipayAuth"

    /**
     * 开始授权登录
     * 1. 先请求后端获取支付宝授权页面数据
     * 2. 拉起支付宝授权页面
     * 3. 获取 auth_code 发送给后端换取用户信息
     *
     * @param activity 当前Activity
     * @param onSuccess 登录成功回调
     * @param onError 登录失败回调
     * @param onNeedBindPhone 需要绑定手机号回调，参数为用户 ID
     * @param latitude 纬度
     * @param longitude 经度
     */
    fun startAuth(
        activity: Activity,
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
        onNeedBindPhone: ((String) -> Unit)? = null,
        latitude: String = "0.0",
        longitude: String = "0.0"
    ) {
        // 1. 请求服务端获取授权页面数据
        getAuthPageData(
            { pageRedirectionData ->
                // 2. 拉起支付宝授权
                launchAlipayAuth(
                    activity, pageRedirectionData,
                    onSuccess, onError, onNeedBindPhone,
                    latitude = latitude, longitude = longitude
                )
            },
            { error ->
                Log.e(TAG, "获取授权页面数据失败: $error")
                // If the page-data request fails, launchAlipayAuth is never reached, and the same
                // message is both shown and forwarded to the caller.
                Toaster.showShort(error)
                onError?.invoke(error)
            }
        )
    }

    /**
     * 开始绑定授权（已登录用户绑定支付宝）
     */
    fun startBinding(
        activity: Activity,
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // Binding needs an existing session, so it stops here before any network call, and the
        // caller still receives onError with a fixed message.
        if (!UserDataManager.isLoggedIn()) {
            Toaster.show("请先登录")
            onError?.invoke("未登录")
            return
        }

        // 1. 请求服务端获取授权页面数据
        getAuthPageData(
            { pageRedirectionData ->
                // 2. 拉起支付宝授权
                launchAlipayAuth(
                    activity, pageRedirectionData,
                    onSuccess, onError, null, false
                )
            },
            { error ->
                Log.e(TAG, "获取授权页面数据失败: $error")
                Toaster.showShort(error)
                onError?.invoke(error)
            }
        )
    }

    /**
     * 请求服务端获取支付宝授权页面数据
     */
    private fun getAuthPageData(
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // The request is sent with an empty map. A successful reply whose string is empty is
        // turned into an error here, so launchAlipayAuth only ever receives non-empty page data.
        RxManager.method?.alipayUserLoginAuthorization(mapOf())
            ?.request(
                { pageRedirectionData, _ ->
                    if (pageRedirectionData.isEmpty()) {
                        onError("获取授权数据失败")
                    } else {
                        onSuccess(pageRedirectionData)
                    }
                },
                { error ->
                    onError(error)
                }
            )
    }

    /**
     * 拉起支付宝授权页面
     */
    private fun launchAlipayAuth(
        activity: Activity,
        pageRedirectionData: String,
        onSuccess: (() -> Unit)?,
        onError: ((String) -> Unit)?,
        onNeedBindPhone: ((String) -> Unit)?,
        isAuthLogin: Boolean = true,
        latitude: String = "0.0",
        longitude: String = "0.0"
    ) {
        try {
            val authTask = AuthTask(activity)
            // authV2 returns its result map directly rather than through a callback, so it runs on
            // a new thread. handleAuthResult is posted back with runOnUiThread so that toasts and
            // caller callbacks run on the UI thread.
            Thread {
                val authResult = authTask.authV2(pageRedirectionData, false)
                activity.runOnUiThread {
                    handleAuthResult(
                        authResult,
                        onSuccess, onError, onNeedBindPhone, isAuthLogin, latitude, longitude
                    )
                }
            }.start()
        } catch (e: Exception) {
            Log.e(TAG, "支付宝授权异常: ${e.message}", e)
            Toaster.showShort("拉起支付宝失败，请确保已安装支付宝")
            onError?.invoke(e.message ?: "授权异常")
        }
    }

    /**
     * 处理授权结果
     */
    private fun handleAuthResult(
        authResult: Map<String, String>,
        onSuccess: (() -> Unit)?,
        onError: ((String) -> Unit)?,
        onNeedBindPhone: ((String) -> Unit)?,
        isAuthLogin: Boolean = true,
        latitude: String = "0.0",
        longitude: String = "0.0"
    ) {
        val resultStatus = authResult["resultStatus"]
        val resultInfo = authResult["result"]

        // Only 9000 leads to the server step, and 6001 is reported as a user cancel. Any other
        // status, including a missing key read as null, falls to the generic branch and is echoed
        // in the error message.
        if (resultStatus == "9000") {
            // 授权成功，从 result 中解析 auth_code
            val authCode = parseAuthCode(resultInfo)
            if (authCode == null) {
                Toaster.showShort("授权失败：无法获取授权码")
                onError?.invoke("无法获取授权码")
                return
            }

            // 3. 将 auth_code 发送给后端
            if (isAuthLogin) {
                // isAuthLogin defaults to true for startAuth and is passed as false from
                // startBinding. Only the login path forwards the coordinates.
                completeLogin(authCode, onSuccess, onError, onNeedBindPhone, latitude, longitude)
            } else {
                completeBinding(authCode, onSuccess, onError)
            }

        } else if (resultStatus == "6001") {
            // 用户取消授权
            Toaster.showShort("已取消授权")
            onError?.invoke("用户取消")
        } else {
            // 其他错误
            Log.e(TAG, "授权失败: $resultStatus")
            Toaster.showShort("授权失败")
            onError?.invoke("授权失败: $resultStatus")
        }
    }

    /**
     * 从支付宝授权结果中解析 auth_code
     */
    private fun parseAuthCode(resultInfo: String?): String? {
        if (resultInfo.isNullOrEmpty()) {
            return null
        }
        try {
            // result 为 & 分隔的键值对，取其中的 auth_code
            val params = resultInfo.split("&")
            // The first pair that starts with auth_code= wins. Example:
            // success=true&auth_code=A1&result_code=200 splits into three pairs and returns A1. A
            // pair of just auth_code= returns an empty string, which is not null and so passes the
            // check in handleAuthResult.
            for (param in params) {
                if (param.startsWith("auth_code=")) {
                    return param.substring("auth_code=".length)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "解析 authCode 失败: ${e.message}", e)
        }
        // Reached when no pair carries auth_code, which handleAuthResult reports as a missing
        // authorization code.
        return null
    }

    /**
     * 调用登录接口
     */
    private fun completeLogin(
        authCode: String,
        onSuccess: (() -> Unit)?,
        onError: ((String) -> Unit)?,
        onNeedBindPhone: ((String) -> Unit)?,
        latitude: String = "0.0",
        longitude: String = "0.0"
    ) {
        // Coordinates travel as strings, so callers that omit them send the default 0.0 for both.
        val param = mapOf(
            "authCode" to authCode,
            "latitude" to latitude,
            "longitude" to longitude
        )
        RxManager.method?.alipayLogin(param)
            ?.request(
                { data, _ ->
                    val phone = data.telephone
                    val userId = data.uid
                    val token = data.token

                    // A non-empty telephone in the response decides the branch. With it, the
                    // session is completed here. Without it, only uid, token and details are
                    // stored, and the caller must finish phone binding.
                    if (!phone.isNullOrEmpty()) {
                        // 已绑定手机号，完成登录流程
                        data.token?.let { UserDataManager.saveToken(it) }
                        data.telephone?.let { UserDataManager.savePhone(it) }
                        UserDataManager.saveUserDetail(data)
                        // 结果无需处理
                        RxManager.method?.popupOnLogin()
                            ?.request({ _, _ -> })
                        // The broadcast is sent after the token, phone and user detail are saved,
                        // so receivers of user.action.loginIn can already read them.
                        LocalBroadcastManager.getInstance(BaseApplication.context)
                            .sendBroadcast(Intent("user.action.loginIn"))
                        Toaster.showShort("欢迎来到情绪价值!")
                        onSuccess?.invoke()
                    } else {
                        // 未绑定手机号，需要跳转到绑定页面
                        data.uid?.let { UserDataManager.saveUserId(it) }
                        data.token?.let { UserDataManager.saveToken(it) }
                        // After the details are saved, onNeedBindPhone receives userId if present,
                        // else uid, else an empty string.
                        UserDataManager.saveUserDetail(data)
                        // 回调通知外部需要绑定手机号
                        onNeedBindPhone?.invoke(data.userId ?: data.uid ?: "")
                    }
                },
                { error ->
                    Log.e(TAG, "登录失败: $error")
                    Toaster.showShort(error)
                    onError?.invoke(error)
                }
            )
    }

    /**
     * 调用绑定接口
     */
    private fun completeBinding(
        authCode: String,
        onSuccess: (() -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        // The mobile value comes from UserDataManager, so binding sends the number stored by an
        // earlier login.
        val param = mapOf(
            "authCode" to authCode,
            "mobile" to UserDataManager.getPhone()
        ) as Map<String, String>
        RxManager.method?.alipayAuthBinding(param)
            ?.request(
                { _, _ ->
                    Toaster.show("授权成功")
                    // The response body is ignored, so any successful reply from the binding
                    // endpoint counts as success.
                    onSuccess?.invoke()
                },
                { error ->
                    Log.e(TAG, "授权绑定失败: $error")
                    Toaster.showShort(error)
                    onError?.invoke(error)
                }
            )
    }
}
