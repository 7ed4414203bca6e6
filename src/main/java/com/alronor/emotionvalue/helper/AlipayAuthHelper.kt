/*
 * Drives the Alipay authorization flow. It fetches an authorization app id, rejects an empty one,
 * then shows a confirmation dialog whose confirm action starts binding through AlipayAuthUtil. The
 * URL builders form a chain in which each wraps and encodes the previous result. The open helpers
 * launch a URL with an ACTION_VIEW intent and report failures by log and toast instead of
 * throwing.
 */
package com.alronor.emotionvalue.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestUrl
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.AlipayAuthUtil
import com.alronor.emotionvalue.utils.XPopupUtils
import java.net.URLEncoder

/**
 * 支付宝授权辅助类
 */
object AlipayAuthHelper {
    
    private const val TAG = "AlipayAuthHelper"
    
    /**
     * 支付宝授权信息数据类
     */
    data class AuthUrls(
        val backUrl: String,
        val alipayAuthUrl: String,
        val openUrl: String,
        val authorizeUrl: String
    )
    
    /**
     * 获取支付宝授权AppId
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    fun getAuthAppId(
        onSuccess: (String) -> Unit,
        onError: ((String) -> Unit)? = null
    ) {
        /**
         * If getMethod() returns null, the safe calls skip the request and neither callback runs.
         * A successful response still passes through onAuthAppIdLoaded for the empty-id check.
         */
        RxManager.getMethod()?.getAlipayAuthAppId()?.request(
            { appId, msg -> onAuthAppIdLoaded(onSuccess, onError, appId, msg) },
            {
                onError?.invoke(it)
            }
        )
    }

    @JvmStatic
    fun onAuthAppIdLoaded(
        onSuccess: (String) -> Unit,
        onError: ((String) -> Unit)?,
        appId: String,
        msg: String
    ) {
        // A response with an empty app id is reported as an error with a fixed message, so
        // onSuccess only ever receives a non-empty id.
        if (appId.isNotEmpty()) {
            onSuccess(appId)
        } else {
            onError?.invoke("获取授权AppId失败")
        }
    }
    
    /**
     * 获取支付宝授权AppId（带加载状态）
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    fun getAuthAppIdWithLoading(
        onSuccess: (String) -> Unit,
        onError: ((String) -> Unit)? = null
    ) {
        // This is the same request as getAuthAppId but goes through requestWithLoading; success is
        // routed to the same empty-id check.
        RxManager.getMethod()?.getAlipayAuthAppId()?.requestWithLoading(
            { },
            { appId, msg -> onAuthAppIdLoadingSuccess(onSuccess, onError, appId, msg) },
            {
                onError?.invoke(it)
            }
        )
    }

    @JvmStatic
    fun onAuthAppIdLoadingSuccess(
        onSuccess: (String) -> Unit,
        onError: ((String) -> Unit)?,
        appId: String,
        msg: String
    ) {
        onAuthAppIdLoaded(onSuccess, onError, appId, msg)
    }
    
    /**
     * 完整的支付宝授权流程（包含对话框显示）
     * @param context Activity上下文
     * @param onSuccess 成功回调
     * @param onError 错误回调
     * @param onCancel 取消回调
     */
    fun showAuthorizeDialog(
        context: Activity,
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // The built URLs go only to the debug log. Confirming hands the caller's onSuccess and
        // onError to AlipayAuthUtil.startBinding, and cancelling calls onCancel. On a fetch error,
        // onError runs before the toast.
        getAuthAppId(
            onSuccess = { appId ->
                val userTel = UserDataManager.phone ?: ""
                val urls = buildAllAuthUrls(appId, userTel)
                
                LogUtils.d(TAG, "backUrl: ${urls.backUrl}")
                LogUtils.d(TAG, "authorizeUrl: ${urls.authorizeUrl}")
                
                XPopupUtils.showAuthorizeDialog(
                    context,
                    { AlipayAuthUtil.startBinding(context, onSuccess, onError) },
                    { onCancel?.invoke() }
                )
            },
            onError = { error ->
                onError?.invoke(error)
                Toaster.showShort("获取授权链接失败：$error")
            }
        )
    }
    
    /**
     * 构建完整的授权URL信息
     * @param appId 授权AppId
     * @param userTel 用户手机号
     * @return 包含所有URL信息的 AuthUrls 对象
     */
    fun buildAllAuthUrls(
        appId: String,
        userTel: String
    ): AuthUrls {
        // The order matters because each step consumes the previous result. For example, a ? in
        // backUrl becomes %3F in alipayAuthUrl, %253F in openUrl and %25253F in authorizeUrl,
        // since each layer encodes the percent signs of the one before.
        val backUrl = buildBackUrl(userTel)
        val alipayAuthUrl = buildAlipayAuthUrl(appId, backUrl)
        val openUrl = buildOpenUrl(alipayAuthUrl)
        val authorizeUrl = buildAuthorizeUrl(openUrl)
        return AuthUrls(backUrl, alipayAuthUrl, openUrl, authorizeUrl)
    }
    
    /**
     * 构建返回URL
     * @param userTel 用户手机号
     * @return 返回URL字符串
     */
    fun buildBackUrl(userTel: String): String {
        // userTel is inserted unencoded here; it is escaped only when the whole back URL is
        // encoded as redirect_uri.
        return "${RequestUrl.H5_BASE_URL}#/pages/index/index" +
                "?tel=$userTel" +
                "&type=APP"
    }
    
    /**
     * 构建支付宝授权URL
     * @param appId 授权AppId
     * @param backUrl 返回URL（需要编码）
     * @return 支付宝授权URL
     */
    fun buildAlipayAuthUrl(appId: String, backUrl: String): String {
        // Form encoding turns spaces into + and characters such as # and & into percent escapes,
        // so the back URL stays one redirect_uri value.
        val encodedBackUrl = URLEncoder.encode(backUrl, "UTF-8")
        return "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?" +
                "app_id=$appId" +
                "&scope=auth_user" +
                "&redirect_uri=$encodedBackUrl" +
                "&state=init"
    }
    
    /**
     * 构建打开授权URL（支付宝内部跳转）
     * @param alipayAuthUrl 支付宝授权URL
     * @return 打开授权URL
     */
    fun buildOpenUrl(alipayAuthUrl: String): String {
        // Encoding keeps the whole auth URL as a single url query value of the scheme link.
        val encodedAuthUrl = URLEncoder.encode(alipayAuthUrl, "UTF-8")
        return "alipays://platformapi/startapp?appId=20000067&url=$encodedAuthUrl"
    }
    
    /**
     * 构建最终授权URL
     * @param openUrl 打开授权URL
     * @return 最终授权URL
     */
    fun buildAuthorizeUrl(openUrl: String): String {
        return "https://ds.alipay.com/?scheme=${URLEncoder.encode(openUrl, "UTF-8")}"
    }
    
    /**
     * 打开支付宝授权
     * @param context 上下文
     * @param openUrl 授权URL
     */
    fun openAlipayAuth(context: Context, openUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openUrl))
            // NEW_TASK allows starting from a non-Activity context. If no app handles the scheme,
            // startActivity throws and the catch shows a toast.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e(TAG, "打开支付宝失败", e)
            Toaster.show("打开支付宝失败")
        }
    }
    
    /**
     * 在浏览器中打开授权页面
     * @param context 上下文
     * @param authorizeUrl 授权URL
     */
    fun openAuthInBrowser(context: Context, authorizeUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authorizeUrl))
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e(TAG, "打开授权页面失败", e)
            Toaster.show("打开授权页面失败")
        }
    }
    
    /**
     * 跳转到支付宝授权
     * @param context Activity实例
     */
    fun goToAlipayAuth(context: Activity) {
        // Binding starts with empty callbacks, so the outcome is never reported to the caller.
        AlipayAuthUtil.startBinding(
            context,
            { },
            { }
        )
    }
}
