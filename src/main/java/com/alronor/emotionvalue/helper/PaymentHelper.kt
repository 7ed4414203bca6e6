/*
 * Routes a payment string to a launcher. Alipay deep links, QR links and web pages are opened with
 * ACTION_VIEW intents, and anything else is treated as an Alipay SDK order string and handed to a
 * new AlipayHelper. The when branches are tried from top to bottom, so their order decides which
 * one handles a string that matches several. Each intent branch calls back with false as soon as
 * the intent is started; only the SDK path can report true, through notifyPaymentResult.
 */
package com.alronor.emotionvalue.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.bean.order.WechatOrderMap

/**
 * 支付辅助类
 * 统一处理支付宝和微信支付的调用逻辑
 */
class PaymentHelper(private val activity: android.app.Activity) {
    
    companion object {
        private const val TAG = "PaymentHelper"

        @JvmStatic
        fun notifyPaymentResult(
            callback: ((Boolean, String) -> Unit)?,
            success: Boolean,
            message: String
        ) {
            // Only success gets a toast here; failure messages are passed on unchanged.
            if (success) {
                Toaster.show("支付成功")
            }
            callback?.invoke(success, message)
        }
    }
    
    /**
     * 打开支付URL（自动判断使用SDK还是浏览器）
     * @param url 支付URL或参数字符串
     * @param onResult 支付结果回调（true=成功，false=失败，String=结果信息）
     */
    fun openPaymentUrl(url: String, onResult: ((Boolean, String) -> Unit)? = null) {
        try {
            when {
                // 支付宝客户端链接，尝试拉起支付宝
                url.startsWith("alipays://") -> {
                    // The deep link is not started directly; it is URL-encoded into the scheme
                    // parameter of an https address.
                    val schemeUrl = "https://ds.alipay.com/?scheme=${Uri.encode(url)}"
                    val dsIntent = android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse(schemeUrl)
                    )
                    activity.startActivity(dsIntent)
                    onResult?.invoke(false, "已跳转支付宝")
                }
                // 支付宝二维码链接，构造支付宝客户端 scheme，拉起客户端
                url.contains("qr.alipay.com") -> {
                    // 构造支付宝客户端 scheme，并对二维码链接进行 URL 编码
                    val alipayScheme = "alipays://platformapi/startapp?saId=10000007&qrcode=${Uri.encode(url)}"
                    // This branch precedes the http check, so an https qr.alipay.com link goes to
                    // the Alipay client first. The browser fallback runs only if startActivity
                    // throws, for example ActivityNotFoundException when nothing handles the
                    // alipays scheme.
                    try {
                        val intent = android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse(alipayScheme)
                        )
                        activity.startActivity(intent)
                        onResult?.invoke(false, "已打开支付宝")
                    } catch (e: Exception) {
                        // 如果拉起支付宝失败，尝试使用浏览器打开（降级方案）
                        Log.e(TAG, "打开支付宝失败，尝试使用浏览器打开", e)
                        val intent = android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        activity.startActivity(intent)
                        onResult?.invoke(false, "已打开支付页面")
                    }
                }
                // HTTP/HTTPS URL，直接用浏览器打开
                url.startsWith("http://") || url.startsWith("https://") -> {
                    // No app is resolved beforehand; if nothing can open the link, startActivity
                    // throws and the outer catch reports the failure.
                    val intent = android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    activity.startActivity(intent)
                    onResult?.invoke(false, "已打开支付页面")
                }
                // 支付宝授权链接（openapi.alipay.com），用浏览器打开
                url.contains("openapi.alipay.com") -> {
                    // Because http and https links were taken by the branch above, this catches
                    // only strings that contain this host without that prefix.
                    val intent = android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    activity.startActivity(intent)
                    onResult?.invoke(false, "已打开支付宝授权页面")
                }
                // 其他情况（如支付参数字符串），使用支付宝 SDK 支付
                else -> {
                    url.take(100)
                    // A parameter string with no scheme and none of the hosts above reaches the
                    // SDK unchanged.
                    startAlipaySDKPayment(url, onResult)
                }
            }

        } catch (e: Exception) {
            // Covers the intent branches and the qr fallback. Errors on the SDK's worker thread
            // are not seen here; AlipayHelper reports those itself.
            Log.e(TAG, "打开支付URL失败：${e.message}", e)
            Toaster.show("打开支付失败：${e.message}")
            onResult?.invoke(false, "打开支付失败：${e.message}")
        }
    }

    /**
     * 启动支付宝支付
     * @param payUrl 支付宝支付URL或参数
     * @param forceSDK 是否强制使用SDK支付（true=SDK支付，false=按URL自动判断）
     * @param onResult 支付结果回调（true=成功，false=失败，String=结果信息）
     */
    fun startAlipayPayment(
        payUrl: String,
        forceSDK: Boolean = false,
        onResult: ((Boolean, String) -> Unit)? = null
    ) {
        // forceSDK skips URL detection, so even an https link is passed to the SDK as an order
        // string.
        if (forceSDK) {
            startAlipaySDKPayment(payUrl, onResult)
        } else {
            openPaymentUrl(payUrl, onResult)
        }
    }

    /**
     * 启动微信支付（功能开发中）
     * @param payUrl 微信支付参数
     * @param onResult 支付结果回调（true=成功，false=失败，String=结果信息）
     */
    fun startWechatPayment(payUrl: String, onResult: ((Boolean, String) -> Unit)? = null) {
        Toaster.show("微信支付功能开发中")
        onResult?.invoke(false, "微信支付功能开发中")
    }

    /**
     * 启动微信支付（支持完整的订单参数）
     * @param wechatOrderMap 微信支付订单参数
     */
    fun startWechatPayment(wechatOrderMap: WechatOrderMap) {
        // A new helper for each call. No reference is kept, and no result callback is passed
        // through.
        val wechatPayHelper = WechatPayHelper(activity)
        wechatPayHelper.startWechatPay(wechatOrderMap)
    }

    /**
     * 使用支付宝 SDK 支付
     * @param orderInfo 支付信息
     * @param onResult 支付结果回调
     */
    private fun startAlipaySDKPayment(orderInfo: String, onResult: ((Boolean, String) -> Unit)?) {
        // A fresh AlipayHelper for each payment, so its single listener slot holds only this
        // call's callback, wrapped so that success also shows a toast.
        val alipayHelper = AlipayHelper(activity)
        alipayHelper.startAliPay(orderInfo) { success, message ->
            notifyPaymentResult(onResult, success, message)
        }
    }

}
