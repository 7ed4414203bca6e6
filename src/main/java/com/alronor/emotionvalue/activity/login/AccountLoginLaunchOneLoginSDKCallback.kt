/*
 * Receives the one-click login SDK's result for one certifyId and moves every reaction onto the
 * activity's UI thread. Failures go through handleSdkError, which shows a toast and then falls
 * back.
 */
package com.alronor.emotionvalue.activity.login

import android.util.Log
import com.hjq.toast.Toaster
import com.mpaas.onelogin.sdk.interfaces.ICallback

/**
 * 一键登录 SDK 的结果回调（可能在子线程回调，界面操作切回主线程）：
 * 9000 号码校验通过，换取登录信息；9001/9002 用户选择其他登录方式；其余为失败，回退到验证码登录。
 */
class AccountLoginLaunchOneLoginSDKCallback(
    private val activity: AccountLoginActivity,
    private val certifyId: String
) : ICallback {

    companion object {
        private const val TAG = "AccountLogin"

        /**
         * 一键登录失败：提示后回退到验证码登录
         */
        @JvmStatic
        fun handleSdkError(activity: AccountLoginActivity?, message: String?) {
            // Returns without a toast or fallback when the activity is null or already finishing,
            // so nothing is shown over a page that is closing.
            if (activity == null || activity.isFinishing) return
            Log.e(TAG, "一键登录失败: $message")
            Toaster.showShort("一键登录失败，请使用验证码登录")
            AccountLoginActivity.onOneLoginFallback(activity)
        }
    }

    override fun onResponse(code: String?, message: String?) {
        // Only "9000" goes on to oneClickLogin with the certifyId given at construction. Every
        // other code, null included, is handed to AccountLoginTask with 1 on the UI thread.
        if (code == "9000") {
            activity.runOnUiThread { activity.oneClickLogin(certifyId) }
        } else {
            activity.runOnUiThread(AccountLoginTask(activity, 1))
        }
    }

    override fun onError(code: String?, message: String?) {
        // onError takes the failure path for any code; the code itself is not looked at.
        activity.runOnUiThread { handleSdkError(activity, message) }
    }
}
