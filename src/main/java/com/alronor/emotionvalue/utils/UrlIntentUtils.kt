/*
 * Routes agreement links to either an H5 page or a native text page. The user agreement and
 * privacy policy open H5_BASE_URL with a path that depends on the test environment when
 * AppConfigManager.isHide() is true, and HtmltextWebActivity otherwise. The two authorization
 * entries open HtmltextWebActivity in every case. The private helper asks the version-config
 * endpoint for a hide flag on the io scheduler and reports it on the main thread, with false as
 * the fallback on each failure.
 */
package com.alronor.emotionvalue.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.alronor.emotionvalue.activity.webview.HtmltextWebActivity
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.EnvManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestUrl
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.webview.WebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * URL路由工具类
 * 根据 hide 配置判断打开 H5 页面还是原生协议页面
 */
@SuppressLint("CheckResult")
object UrlIntentUtils {

    /**
     * A getter, so the environment is checked on each access and a runtime switch affects the next
     * URL built.
     */
    private val agreementPath: String
        get() = if (EnvManager.isTestEnv()) "pagesOther/xieyi/loginXy" else "pagesOther/xieyi/xieyi"

    /**
     * 调用版本配置接口，获取 hide 参数
     * @param callback hide 参数的回调，true 表示隐藏，false 表示显示
     */
    private fun loadAppVersionConfig(
        context: Context,
        callback: (Boolean) -> Unit
    ) {
        val method = RxManager.getMethod()
        // With no service interface, no request is made and the callback runs synchronously with
        // false.
        if (method == null) {
            Log.e("UrlIntentUtils", "获取 RxManager.getMethod() 失败，使用默认值")
            callback(false)
            return
        }

        val appVersion = AppVersionUtils.versionName
        val uid = UserDataManager.getUserId() ?: ""
        // An empty channel string is replaced by "android".
        val appType = YqlUtils.getChannel(BaseApplication.context).ifEmpty { "android" }

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the callback may touch UI.
        method.getAppVersionConfig(
            mapOf(
                "appVersion" to appVersion,
                "appType" to appType,
                "uid" to uid
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.code == RequestUrl.CODE_SUCCESS) {
                        val config = response.data
                        // A missing data object or hide value counts as false.
                        val hide = config?.hide ?: false
                        callback(hide)
                    } else {
                        Log.e("UrlIntentUtils", "接口返回失败: ${response.message}")
                        callback(false)
                    }
                },
                { error ->
                    Log.e("UrlIntentUtils", "接口调用异常", error)
                    callback(false)
                }
            )
    }

    /**
     * 打开用户服务协议
     * @param context 上下文
     */
    @JvmStatic
    fun startUserAgreement(
        context: Context
    ) {

        // Reads the flag already held by AppConfigManager at call time. Outside the test
        // environment, true opens H5_BASE_URL + "#/pagesOther/xieyi/xieyi?type=1".
        if(AppConfigManager.isHide()) {
            WebViewActivity.open(
                context,
                "${RequestUrl.H5_BASE_URL}#/${agreementPath}?type=1"
            )
        } else {
            // The title, the string "8" and true are passed to HtmltextWebActivity unchanged; only
            // the title and string differ between the agreement entries.
            HtmltextWebActivity.open(context, "用户协议", "8", true)
        }

    }




    /**
     * 打开个人信息授权
     * @param context 上下文
     */
    @JvmStatic
    fun startPersonInfoQueryAgreement(
        context: Context
    ) {

        // No hide check is made. The title matches startInfoAuthorizationAgreement, and only the
        // passed string differs: 12 here, 10 there.
        HtmltextWebActivity.open(context, "信息授权", "12", true)
    }

    /**
     * 打开信息授权
     * @param context 上下文
     */
    @JvmStatic
    fun startInfoAuthorizationAgreement(
        context: Context
    ) {

        HtmltextWebActivity.open(context, "信息授权", "10", true)
    }

    /**
     * 打开隐私协议
     * @param context 上下文
     */
    @JvmStatic
    fun startPrivacyPolicy(
        context: Context
    ) {
        // Same routing as startUserAgreement, differing only in type=2 on the H5 URL and "9" for
        // the native page.
        if(AppConfigManager.isHide()) {
            WebViewActivity.open(
                context,
                "${RequestUrl.H5_BASE_URL}#/${agreementPath}?type=2"
            )
        } else {
            HtmltextWebActivity.open(context, "隐私协议", "9", true)
        }

    }
}
