/*
 * Decides whether an order shows the sign or notarize button and runs the signing flow through the
 * request method from RxManager. startSign opens the notarize page when one is pending. Otherwise
 * it picks one of three paths: a face-auth status query when the order has no sign link,
 * generating a withholding sign link when signStatusType is 1, or opening the existing link. A
 * face-auth result goes to handleSignWithAuthCheckResult, which either hands the order to
 * onSignFee or starts face-auth init and passes the returned code to onFaceAuth. paySignFee then
 * opens the payment page and calls onComplete when that page returns, so the caller can refresh
 * the order.
 */
package com.alronor.emotionvalue.helper

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitRequest
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitResponse
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthStatusRequest
import com.alronor.emotionvalue.bean.order.KashenkouSignRequest
import com.alronor.emotionvalue.bean.order.KashenkouSignResponse
import com.alronor.emotionvalue.bean.order.PayKashenkouContractFeeRequest
import com.alronor.emotionvalue.bean.order.SignContractRequest
import com.alronor.emotionvalue.bean.order.SignContractResponse
import com.alronor.emotionvalue.bean.order.SignableOrder
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestMethod
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

/**
 * 签约辅助类
 * 订单列表与订单详情共用：判断签约/公证按钮，执行签约流程：
 * 需公证 → 打开公证页；有签约链接 → 打开签约链接（“签署代扣”先按签约类型生成代扣签约链接：
 * antType 5 卡慎口 sdbSignCreate，antType 4 四季扣 antChainOrderSign）；
 * 无签约链接 → 先查刷脸状态，未刷脸先刷脸，已刷脸则支付签约费（可用签约费优惠券）。
 */
object SignContractHelper {

    private const val TAG = "SignContractHelper"
    /**
     * Platform value sent with the kashenkou sign request and the sign-fee payment request.
     */
    private const val PAY_PLATFORM = "APP"

    /**
     * 是否显示签约按钮：待签约（13）、签约类型为 4/5，且未签完（signStatusType 3）
     */
    @JvmStatic
    fun shouldShowSignButton(order: SignableOrder): Boolean {
        // Example: status "13", antType 4, signStatusType 1 gives true; the same order with
        // signStatusType 3 gives false, and antType 2 gives false whatever the sign state.
        return order.status == "13" && (order.antType == 4 || order.antType == 5) && order.signStatusType != 3
    }

    /**
     * 是否需要签约公证：待签约且有公证链接，公证节点未开始（0）或进行中（1）
     */
    @JvmStatic
    fun shouldShowNotarizeButton(order: SignableOrder): Boolean {
        // A null or empty gzSignUrl hides the button even when gzSignStatus is 0 or 1; any other
        // gzSignStatus, such as 2, also hides it.
        return order.status == "13" && !order.gzSignUrl.isNullOrEmpty() &&
                (order.gzSignStatus == 0 || order.gzSignStatus == 1)
    }

    /**
     * 签约入口
     * @param onFaceAuth 需要刷脸时回调刷脸码
     * @param onSignFee 已刷脸、需支付签约费时回调订单（加载签约费优惠券后弹窗支付）
     * @param onComplete 已打开签约/支付页面，返回后刷新订单
     */
    fun startSign(
        activity: Activity,
        order: SignableOrder,
        paymentHelper: PaymentHelper,
        onFaceAuth: (String) -> Unit,
        onSignFee: (SignableOrder) -> Unit,
        onComplete: () -> Unit
    ) {
        // Notarization comes first: while the notarize button would show, this only opens that
        // page and returns, and onComplete is not called.
        if (shouldShowNotarizeButton(order)) {
            NotarizeHelper.openNotarizePage(activity, order.gzSignUrl)
            return
        }
        // With no request method or no order id, the flow stops silently, with no toast and no
        // callback.
        val method = RxManager.getMethod() ?: return
        val orderId = order.orderId ?: return
        val signUrl = order.signUrl
        // Branch order matters: an empty signUrl always goes to the face-auth check whatever
        // signStatusType is; signStatusType 1 uses kashenkou only for antType 5, and any other
        // antType falls to signContract.
        when {
            // A missing user id is sent as an empty string rather than aborting the query.
            signUrl.isNullOrEmpty() -> method.esignFaceAuthStatus(
                EsignFaceAuthStatusRequest(UserDataManager.getUserId() ?: "", orderId)
            ).requestWithLoading(
                ::ignoreFaceCheckFlag,
                SignPaymentFunction2(activity, order, paymentHelper, onFaceAuth, onComplete, onSignFee, onComplete)
                        as (Boolean, String) -> Unit,
                ::reportFaceAuthError
            )
            // 签署代扣：卡慎口
            order.signStatusType == 1 && order.antType == 5 -> method.kashenkouSign(
                KashenkouSignRequest(orderId, PAY_PLATFORM, "", "")
            ).requestWithLoading(
                ::ignoreDoKashenkouFlag,
                SignResultFunction2(activity, 1, onComplete) as (KashenkouSignResponse, String) -> Unit
            )
            // 签署代扣：四季扣
            order.signStatusType == 1 -> method.signContract(SignContractRequest(orderId)).requestWithLoading(
                ::ignoreSijikouFlag,
                SignResultFunction2(activity, 0, onComplete) as (SignContractResponse, String) -> Unit
            )
            else -> {
                // onComplete runs right after the page is opened, not when the user comes back
                // from it.
                paymentHelper.openPaymentUrl(signUrl)
                onComplete()
            }
        }
    }

    /**
     * 刷脸状态查询结果：已刷脸 → 支付签约费，未刷脸 → 初始化刷脸
     */
    @JvmStatic
    fun handleSignWithAuthCheckResult(
        order: SignableOrder,
        onFaceAuth: (String) -> Unit,
        paymentHelper: PaymentHelper,
        onSignFee: (SignableOrder) -> Unit,
        onComplete: () -> Unit,
        onFail: () -> Unit,
        activity: Activity,
        passed: Boolean,
        msg: String
    ): Any {
        // Without a request method, onFail runs and its result is returned, so the passed flag is
        // never looked at.
        val method = RxManager.getMethod() ?: return onFail()
        LogUtils.d(TAG, "face auth status of ${order.orderId}: $passed")
        // A missing user id becomes an empty uid for the face-auth init request.
        return paySignFeeWithFaceCheckCallback(onFaceAuth, order, UserDataManager.getUserId() ?: "", method, onSignFee, passed, msg)
    }

    @JvmStatic
    fun paySignFeeWithFaceCheckCallback(
        onFaceAuth: (String) -> Unit,
        order: SignableOrder,
        uid: String,
        method: RequestMethod,
        onSignFee: (SignableOrder) -> Unit,
        passed: Boolean,
        msg: String
    ): Any {
        // When passed is true, the result is whatever onSignFee returns; when it is false, a
        // face-auth init request starts and Unit comes back at once.
        return if (passed) onSignFee(order) else requestFaceAuthInit(uid, order, method, onFaceAuth, msg)
    }

    /**
     * 初始化刷脸，成功后回调刷脸码
     */
    @JvmStatic
    fun requestFaceAuthInit(
        uid: String,
        order: SignableOrder,
        method: RequestMethod,
        onFaceAuth: (String) -> Unit,
        msg: String
    ): Any {
        // The init result goes to handleFaceAuthCodeResult, and failures are shown with the
        // face-auth init prefix by reportFaceAuthInitError.
        method.esignFaceAuthInit(EsignFaceAuthInitRequest(uid, orderId = order.orderId)).requestWithLoading(
            ::ignoreAuthFlag,
            { data: EsignFaceAuthInitResponse, message: String -> handleFaceAuthCodeResult(onFaceAuth, data, message) },
            ::reportFaceAuthInitError
        )
        // The request is asynchronous, so the code reaches onFaceAuth later through the success
        // callback, not through this return value.
        return Unit
    }

    /**
     * 刷脸初始化结果：已完成认证（status 1）时无需再刷脸
     */
    @JvmStatic
    fun handleFaceAuthCodeResult(onFaceAuth: (String) -> Unit, data: EsignFaceAuthInitResponse, msg: String): Any {
        // Status 1 means face auth is already done: the user only sees a toast, onFaceAuth is not
        // called, and signing has to be started again.
        if (data.status == 1) {
            return Toaster.show("人脸认证已完成，请重新发起签约")
        }
        return handleFaceAuthCode(onFaceAuth, data, msg)
    }

    @JvmStatic
    fun handleFaceAuthCode(onFaceAuth: (String) -> Unit, data: EsignFaceAuthInitResponse, msg: String): Any {
        val faceAuthCode = data.faceAuthCode
        // A null or empty code is reported with the init-failure prefix, using the server message
        // or, when that is empty, a default text.
        if (faceAuthCode.isNullOrEmpty()) {
            return reportFaceAuthInitError(msg.ifEmpty { "获取人脸认证信息失败" })
        }
        return onFaceAuth(faceAuthCode)
    }

    /**
     * 支付签约费（couponNum 为选中的签约费优惠券，可为空）
     */
    fun paySignFee(order: SignableOrder, couponNum: String?, paymentHelper: PaymentHelper, onComplete: () -> Unit) {
        // With no order id, or with no request method (through the safe calls), nothing is sent
        // and nothing is shown.
        val orderId = order.orderId ?: return
        // couponNum is passed as given, so null means no sign-fee coupon.
        RxManager.getMethod()?.payKashenkouContractFee(
            PayKashenkouContractFeeRequest(orderId, PAY_PLATFORM, couponNum)
        )?.requestWithLoading(
            ::ignorePaySignFeeFlag,
            { url: String, msg: String -> openPaymentUrlOrFail(paymentHelper, onComplete, url, msg) },
            ::reportPaySignFeeError
        )
    }

    @JvmStatic
    fun openPaymentUrlOrFail(paymentHelper: PaymentHelper, onComplete: () -> Unit, url: String?, msg: String): Any {
        // When no payment URL comes back, an error toast is shown and onComplete is not called.
        if (url.isNullOrEmpty()) {
            return reportPaySignFeeError(msg.ifEmpty { "获取支付链接失败" })
        }
        // onComplete runs through the payment page's return callback whether or not payment
        // succeeded; the refreshed order decides the outcome.
        return paymentHelper.openPaymentUrl(url) { success, message -> invokeOnCompleteIfSet(onComplete, success, message) }
    }

    /**
     * 支付页面返回后回调（是否支付成功以刷新后的订单状态为准）
     */
    @JvmStatic
    fun invokeOnCompleteIfSet(onComplete: (() -> Unit)?, success: Boolean, msg: String): Any {
        LogUtils.d(TAG, "pay sign fee: $success $msg")
        // A null onComplete yields Unit, so the callback type stays Any.
        return onComplete?.invoke() ?: Unit
    }

    /**
     * 四季扣代扣签约结果
     */
    @JvmStatic
    fun handleSijikouSignResult(context: Context, onComplete: () -> Unit, data: SignContractResponse, msg: String): Any {
        // Message precedence: data.msg, then data.message, then the request msg; for example, msg
        // null and message "x" shows "x" if no sign link came back.
        return openSignUrl(context, onComplete, data.signUrl, data.msg ?: data.message ?: msg)
    }

    /**
     * 卡慎口代扣签约结果
     */
    @JvmStatic
    fun handleKashenkouSignResult(context: Context, onComplete: () -> Unit, data: KashenkouSignResponse, msg: String): Any {
        // Only the request-level msg is used here, because this response's message fields are not
        // read.
        return openSignUrl(context, onComplete, data.signUrl, msg)
    }

    private fun openSignUrl(context: Context, onComplete: () -> Unit, signUrl: String?, msg: String) {
        // PaymentHelper needs an Activity, so a non-Activity context is treated like a missing
        // link: a toast is shown and onComplete is skipped.
        if (signUrl.isNullOrEmpty() || context !is Activity) {
            Toaster.show(msg.ifEmpty { "获取签约链接失败" })
            return
        }
        // A new PaymentHelper is built for each link, and onComplete runs right after the page
        // opens.
        PaymentHelper(context).openPaymentUrl(signUrl)
        onComplete()
    }

    /**
     * Shows the error text as is; the two reporters below add a prefix that names the failed step.
     */
    @JvmStatic
    fun reportFaceAuthError(error: String): Any = Toaster.show(error)

    @JvmStatic
    fun reportFaceAuthInitError(error: String): Any = Toaster.show("人脸认证初始化失败：$error")

    @JvmStatic
    fun reportPaySignFeeError(error: String): Any = Toaster.show("支付签约费失败：$error")

    /**
     * Loading-state callbacks for requestWithLoading; each ignore* helper discards the flag and
     * returns Unit.
     */
    @JvmStatic
    fun ignoreFaceCheckFlag(loading: Boolean): Any = Unit

    @JvmStatic
    fun ignoreAuthFlag(loading: Boolean): Any = Unit

    @JvmStatic
    fun ignorePaySignFeeFlag(loading: Boolean): Any = Unit

    @JvmStatic
    fun ignoreSijikouFlag(loading: Boolean): Any = Unit

    @JvmStatic
    fun ignoreDoKashenkouFlag(loading: Boolean): Any = Unit

    @JvmStatic
    fun ignoreSignFlag(loading: Boolean): Any = Unit

    @JvmStatic
    fun ignoreBooleanResult(result: Boolean): Any = Unit
}
