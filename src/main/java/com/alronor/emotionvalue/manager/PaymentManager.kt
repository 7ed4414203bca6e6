/*
 * Routes a payment request to a per-method flow, asks the backend for payment data through
 * RxManager with a loading indicator, then either opens the Alipay or WeChat app or hands a URL
 * back to the caller, and reports the outcome through PaymentCallback. The wallet and QR flows
 * build the same PaymentRequest and differ only in the paymentMethod code and in what they do with
 * payUrl. Bank card payment is a two-step sequence: getBankCardVerifyCode returns a serial id,
 * which must then be passed with the user's code to confirmBankCardPayment. When RxManager.method
 * is null the safe-call chain stops and no callback is invoked.
 */
package com.alronor.emotionvalue.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.bean.payment.AddBankCardRequest
import com.alronor.emotionvalue.bean.payment.BankCardPaymentRequest
import com.alronor.emotionvalue.bean.payment.PaymentRequest
import com.alronor.emotionvalue.helper.PaymentHelper
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

import org.json.JSONObject

/**
 * 支付管理器
 * 处理各种支付方式的逻辑
 */
object PaymentManager {

    /**
     * 支付方式常量
     */
    object PayType {
        /**
         * These strings are matched in startPayment; ALIPAY, ALIPAY_VUE and ANT_PAY all lead to
         * the same Alipay flow, whose callbacks always report PayType.ALIPAY whichever of the
         * three was passed in.
         */
        const val ALIPAY = "alipays"        // 支付宝
        const val ALIPAY_VUE = "zfb"        // 支付宝
        const val WECHAT = "wechats"        // 微信支付
        const val CASHIER = "syt"           // 收银台
        const val BANK_CARD = "hlb"         // 银行卡
        const val ANT_PAY = "antPay"        // 蚂蚁花呗
    }

    /**
     * 支付结果回调
     */
    interface PaymentCallback {
        /**
         * The meaning of result depends on the flow: the QR URL for CASHIER, the PaymentHelper
         * message for Alipay, and a fixed message for bank card confirmation; the WeChat flow
         * never calls this because it only launches WeChat.
         */
        fun onPaymentSuccess(payType: String, result: String)
        fun onPaymentFailed(payType: String, error: String)
        fun onPaymentCancelled(payType: String)
    }

    /**
     * 统一支付入口，根据支付方式调用对应的支付逻辑
     */
    fun startPayment(
        context: Context,
        payType: String,
        orderIds: List<String>,
        totalAmount: Double,
        shopId: String,
        couponNum: String = "",
        callback: PaymentCallback
    ) {
        // Dispatch is an exact, case-sensitive string comparison against PayType, so "ZFB" or
        // "Alipays" fall through to the else branch.
        when (payType) {
            PayType.ALIPAY, PayType.ALIPAY_VUE, PayType.ANT_PAY -> {
                // 支付宝支付或蚂蚁花呗
                startAlipayPayment(context, orderIds, totalAmount, shopId, couponNum, callback)
            }
            PayType.WECHAT -> {
                // 微信支付
                startWechatPayment(context, orderIds, totalAmount, shopId, couponNum, callback)
            }
            PayType.CASHIER -> {
                // 银联扫码支付
                startSytPayment(context, orderIds, totalAmount, shopId, couponNum, callback)
            }
            PayType.BANK_CARD -> {
                // 银行卡支付
                startBankCardPayment(context, orderIds, totalAmount, shopId, couponNum, callback)
            }
            else -> {
                // An unmatched type is echoed back unchanged as payType, so the caller can tell
                // which value was rejected.
                callback.onPaymentFailed(payType, "不支持的支付方式")
            }
        }
    }

    /**
     * 支付宝支付
     */
    private fun startAlipayPayment(
        context: Context,
        orderIds: List<String>,
        totalAmount: Double,
        shopId: String,
        couponNum: String,
        callback: PaymentCallback
    ) {
        // The backend code "ZFB" is used for all three Alipay-style pay types, so Alipay and
        // Huabei are not told apart in the request.
        val paymentRequest = PaymentRequest(
            totalAmount = totalAmount,
            orderIds = orderIds,
            paymentMethod = "ZFB",
            payPlatform = "APP",
            shopId = shopId,
            couponNum = couponNum
        )

        // The first lambda is left empty; the second receives the parsed response and the third
        // receives an error message string.
        RxManager.method?.pendingPayment(paymentRequest)?.requestWithLoading(
            { },
            { response, _ ->
                LogUtils.d("PaymentManager", "支付宝支付接口调用成功: ${response.payUrl}")

                // Only code -1 is treated as a backend rejection here; any other code goes on to
                // the payUrl check.
                if (response.code == -1) {
                    // 错误情况
                    callback.onPaymentFailed(PayType.ALIPAY, response.msg ?: "支付失败")
                    return@requestWithLoading
                }

                // 获取支付信息
                val payInfo = response.payUrl?.takeIf { it.isNotEmpty() } ?: response.orderString
                if (payInfo.isNullOrEmpty()) {
                    callback.onPaymentFailed(PayType.ALIPAY, "获取支付信息失败")
                    return@requestWithLoading
                }

                // 调用支付宝
                launchAlipay(context, payInfo, callback)
            },
            { errorMsg ->
                LogUtils.e("PaymentManager", "支付宝支付接口调用失败: $errorMsg")
                callback.onPaymentFailed(PayType.ALIPAY, errorMsg)
            }
        )
    }

    /**
     * 微信支付
     */
    private fun startWechatPayment(
        context: Context,
        orderIds: List<String>,
        totalAmount: Double,
        shopId: String,
        couponNum: String,
        callback: PaymentCallback
    ) {
        // This request is identical to the Alipay one except that paymentMethod is "WX".
        val paymentRequest = PaymentRequest(
            totalAmount = totalAmount,
            orderIds = orderIds,
            paymentMethod = "WX",
            payPlatform = "APP",
            shopId = shopId,
            couponNum = couponNum
        )

        RxManager.method?.pendingPayment(paymentRequest)?.requestWithLoading(
            { },
            { response, _ ->
                LogUtils.d("PaymentManager", "微信支付接口调用成功: ${response.payUrl}")

                if (response.code == -1) {
                    // 错误情况
                    callback.onPaymentFailed(PayType.WECHAT, response.msg ?: "支付失败")
                    return@requestWithLoading
                }

                // 获取小程序跳转信息
                val payInfo = response.payUrl
                if (payInfo.isNullOrEmpty()) {
                    callback.onPaymentFailed(PayType.WECHAT, "获取支付信息失败")
                    return@requestWithLoading
                }

                // 调用微信小程序
                launchWechat(context, payInfo, callback)
            },
            { errorMsg ->
                LogUtils.e("PaymentManager", "微信支付接口调用失败: $errorMsg")
                callback.onPaymentFailed(PayType.WECHAT, errorMsg)
            }
        )
    }

    /**
     * 银联扫码支付
     */
    private fun startSytPayment(
        context: Context,
        orderIds: List<String>,
        totalAmount: Double,
        shopId: String,
        couponNum: String,
        callback: PaymentCallback
    ) {
        // paymentMethod "HFB_YLQR" asks the backend for a QR payment link rather than app launch
        // data.
        val paymentRequest = PaymentRequest(
            totalAmount = totalAmount,
            orderIds = orderIds,
            paymentMethod = "HFB_YLQR",
            payPlatform = "APP",
            shopId = shopId,
            couponNum = couponNum
        )

        RxManager.method?.pendingPayment(paymentRequest)?.requestWithLoading(
            { },
            { response, _ ->
                LogUtils.d("PaymentManager", "银联扫码支付接口调用成功: ${response.payUrl}")

                if (response.code == -1) {
                    // 错误情况
                    callback.onPaymentFailed(PayType.CASHIER, response.msg ?: "支付失败")
                    return@requestWithLoading
                }

                // 二维码链接
                val qrCodeUrl = response.payUrl
                if (qrCodeUrl.isNullOrEmpty()) {
                    callback.onPaymentFailed(PayType.CASHIER, "获取支付信息失败")
                    return@requestWithLoading
                }

                // 将二维码链接交给调用方处理
                callback.onPaymentSuccess(PayType.CASHIER, qrCodeUrl)
            },
            { errorMsg ->
                LogUtils.e("PaymentManager", "银联扫码支付接口调用失败: $errorMsg")
                callback.onPaymentFailed(PayType.CASHIER, errorMsg)
            }
        )
    }

    /**
     * 银行卡支付
     */
    private fun startBankCardPayment(
        context: Context,
        orderIds: List<String>,
        totalAmount: Double,
        shopId: String,
        couponNum: String,
        callback: PaymentCallback
    ) {
        Toaster.show("银行卡支付功能开发中")
        callback.onPaymentFailed(PayType.BANK_CARD, "功能开发中")
    }

    /**
     * 调起支付宝
     */
    private fun launchAlipay(context: Context, payInfo: String, callback: PaymentCallback) {
        // 确保context是Activity类型，否则无法调用支付宝SDK
        if (context !is Activity) {
            // PaymentHelper is constructed with an Activity, so an application or service context
            // is rejected before any launch attempt.
            callback.onPaymentFailed(PayType.ALIPAY, "Context必须是Activity")
            return
        }

        val currentActivity = context
        LogUtils.d("PaymentManager", "准备唤起支付宝: $payInfo")

        // 使用PaymentHelper调起支付宝
        val paymentHelper = PaymentHelper(currentActivity)
        // A failure whose message contains "已跳转" or "已打开" is treated as still in progress and
        // produces no callback at all, so the caller must learn the final outcome some other way.
        paymentHelper.openPaymentUrl(payInfo) { success, message ->
            if (success) {
                callback.onPaymentSuccess(PayType.ALIPAY, message)
            } else {
                // 检查是否是"已跳转到支付宝"的情况（支付页面已打开，等待用户支付）
                if (message.contains("已跳转") || message.contains("已打开")) {
                    LogUtils.d("PaymentManager", "已跳转支付宝，等待用户支付")
                    // 不调用failed，因为支付还在进行中
                } else {
                    callback.onPaymentFailed(PayType.ALIPAY, message)
                }
            }
        }
    }

    /**
     * 调起微信小程序
     */
    private fun launchWechat(context: Context, payInfo: String, callback: PaymentCallback) {
        // payInfo可能是JSON格式，需要解析后拼出小程序跳转链接
        LogUtils.d("PaymentManager", "准备唤起微信: $payInfo")

        // The try covers JSON parsing, URI building and startActivity, so a malformed JSON body or
        // a missing handler for the URL both end up as the same generic WeChat failure.
        try {
            // 检查payInfo是否是json格式
            val jsonObject = if (payInfo.trim().startsWith("{")) {
                JSONObject(payInfo)
            } else {
                null
            }

            val weixinUrl = if (jsonObject != null) {
                // 构造微信小程序跳转Scheme
                val appId = jsonObject.optString("appid")
                val path = jsonObject.optString("path")
                val extData = jsonObject.optString("token")

                if (appId.isNotEmpty() && path.isNotEmpty() && extData.isNotEmpty()) {
                    "weixin://dl/business/?appid=$appId&path=$path&query=${Uri.encode("t=$extData")}"
                } else {
                    payInfo // 字段不全时直接打开原始内容
                }
            } else {
                payInfo
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(weixinUrl))
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // without it Android throws, which the catch below would report as a failure.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // No success callback follows a launch, because the payment result is not available at
            // this point.
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e("PaymentManager", "唤起微信失败: ${e.message}")
            callback.onPaymentFailed(PayType.WECHAT, "唤起微信失败")
        }
    }

    /**
     * 处理支付宝支付回调（暂无处理）
     */
    fun handleAlipayResult(resultCode: Int, data: Intent?, callback: PaymentCallback) {
    }

    /**
     * 处理微信支付回调（暂无处理）
     */
    fun handleWechatResult(resultCode: Int, data: Intent?, callback: PaymentCallback) {
    }

    /**
     * 获取添加银行卡链接
     */
    fun getAddBankCardUrl(shopId: String, callback: (Boolean, String?, String) -> Unit) {
        // A null user id fails at once without any network call, and the loading indicator is
        // never shown.
        val userId = UserDataManager.getUserId()
        if (userId == null) {
            callback.invoke(false, null, "用户未登录")
            return
        }

        val request = AddBankCardRequest(
            uid = userId,
            shopId = shopId,
            channelId = "001"
        )

        // This request uses getAddBankCardUrl instead of pendingPayment, and the response's code
        // is not inspected; only a non-empty payUrl counts as success.
        RxManager.method?.getAddBankCardUrl(request)?.requestWithLoading(
            { },
            { response, _ ->
                val url = response.payUrl
                // payUrl carries the page for binding a card, which is returned as the second
                // callback argument.
                if (!url.isNullOrEmpty()) {
                    callback.invoke(true, url, "获取成功")
                } else {
                    callback.invoke(false, null, "获取添加银行卡链接失败")
                }
            },
            { errorMsg ->
                callback.invoke(false, null, "获取添加银行卡链接失败：$errorMsg")
            }
        )
    }

    /**
     * 获取银行卡支付验证码，成功时回调的第二个参数为payUrl字段的值
     */
    fun getBankCardVerifyCode(
        orderIds: List<String>,
        totalAmount: Double,
        shopId: String,
        bankCardNo: String,
        couponNum: String,
        callback: (Boolean, String?, String) -> Unit
    ) {
        // paymentMethod "HFB_PAYMENT" with the card number in hfbSignNo asks the backend to send a
        // verification code for this order set rather than to return launch data.
        val request = PaymentRequest(
            totalAmount = totalAmount,
            orderIds = orderIds,
            paymentMethod = "HFB_PAYMENT",
            payPlatform = "APP",
            shopId = shopId,
            couponNum = couponNum,
            hfbSignNo = bankCardNo
        )

        RxManager.method?.pendingPayment(request)?.requestWithLoading(
            { },
            { response, _ ->
                if (response.code == -1) {
                    callback.invoke(false, null, response.msg ?: "获取验证码失败")
                    return@requestWithLoading
                }

                // The backend returns the serial id in payUrl; the caller must keep it and pass it
                // as serialId to confirmBankCardPayment.
                val serialId = response.payUrl
                if (!serialId.isNullOrEmpty()) {
                    // On success the backend message, when present, is shown instead of the
                    // default text.
                    callback.invoke(true, serialId, response.msg ?: "验证码发送成功")
                } else {
                    callback.invoke(false, null, "获取验证码失败")
                }
            },
            { errorMsg ->
                callback.invoke(false, null, "获取验证码失败：$errorMsg")
            }
        )
    }

    /**
     * 确认银行卡支付，code为0时视为支付成功
     */
    fun confirmBankCardPayment(
        serialId: String,
        verifyCode: String,
        orderIds: List<String>,
        callback: PaymentCallback
    ) {
        // Only verifyCode is checked locally; an empty serialId is still sent to the backend.
        if (verifyCode.isEmpty()) {
            callback.onPaymentFailed(PayType.BANK_CARD, "请输入验证码")
            return
        }

        val request = BankCardPaymentRequest(
            serialId = serialId,
            verifyCode = verifyCode,
            orderIds = orderIds
        )

        RxManager.method?.bankCardConfirmPay(request)?.requestWithLoading(
            { },
            { response, _ ->
                if (response.code == 0) {
                    callback.onPaymentSuccess(PayType.BANK_CARD, "支付成功")
                } else {
                    callback.onPaymentFailed(PayType.BANK_CARD, response.msg ?: "支付失败")
                }
            },
            { errorMsg ->
                callback.onPaymentFailed(PayType.BANK_CARD, "支付失败：$errorMsg")
            }
        )
    }
}
