/*
 * Adapts single-argument Kotlin callbacks to static handlers on several activity classes, picking
 * the handler from an integer fixed at construction. A caller builds one instance per mode and
 * passes it wherever a Function1 is expected. invoke then casts the argument to the type that
 * handler takes and returns whatever the handler returns. Modes 0 through 28 each map to one
 * handler, and every other value falls through to the coupon-history error handler.
 */
package com.alronor.emotionvalue.activity;

import com.lxj.xpopup.core.BasePopupView;
import com.alronor.emotionvalue.activity.bill.BillRecordActivity;
import com.alronor.emotionvalue.activity.certificate.CertificateActivity;
import com.alronor.emotionvalue.activity.certificate.CreditEvaluationActivity;
import com.alronor.emotionvalue.activity.certificate.EmergencyContactActivity;
import com.alronor.emotionvalue.activity.coupon.SelectCouponActivity;
import com.alronor.emotionvalue.activity.login.AccountLoginActivity;
import com.alronor.emotionvalue.activity.login.BindPhoneDialogActivity;
import com.alronor.emotionvalue.activity.login.SmsLoginActivity;
import com.alronor.emotionvalue.activity.mine.AccountSecurityActivity;
import com.alronor.emotionvalue.activity.mine.CouponHistoryActivity;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Holds no state beyond the mode, so one instance can be invoked repeatedly. Because Function1 is
 * used as a raw type, argument types are checked only by the casts inside invoke.
 */
public final class ActivityCallbackFunction implements Function1 {
    /**
     * Set once in the constructor and never changed, so every call on an instance reaches the same
     * handler. Callers must pass the number that matches the handler and argument type they
     * intend.
     */
    public final int mode;

    public ActivityCallbackFunction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Each branch casts arg before the call. A value of the wrong type, such as a String
        // passed where mode 5 expects a Boolean, ends in a ClassCastException instead of reaching
        // the handler. A null arg passes the cast unchanged.
        switch (this.mode) {
            case 0:
                return ProductDetailActivity.ignoreBuyoutSwitch((Boolean) arg);
            case 1:
                return ProductDetailActivity.logStoreCheckError((String) arg);
            case 2:
                return ProductOrderConfirmActivity.ignoreAddressLoad((Boolean) arg);
            case 3:
                return ProductOrderConfirmActivity.matchValue((MatchResult) arg);
            case 4:
                return SearchActivity.onErrorMessage((String) arg);
            case 5:
                return BillRecordActivity.onLoadingToggled((Boolean) arg);
            case 6:
                return CertificateActivity.onToastMessage((String) arg);
            case 7:
                return CreditEvaluationActivity.onCreditLoadingChanged((Boolean) arg);
            case 8:
                return CreditEvaluationActivity.onStatusLoadingChanged((Boolean) arg);
            case 9:
                return CreditEvaluationActivity.onAuthLoadingChanged((Boolean) arg);
            case 10:
                return EmergencyContactActivity.onRequestError((String) arg);
            case 11:
                return SelectCouponActivity.onLoadingChanged((Boolean) arg);
            case 12:
                return SelectCouponActivity.onLoadError((String) arg);
            case 13:
                return AccountLoginActivity.logWechatError((String) arg);
            case 14:
                return AccountLoginActivity.showErrorToast((String) arg);
            case 15:
                return AccountLoginActivity.logAlipayError((String) arg);
            case 16:
                return BindPhoneDialogActivity.onSmsCodeError((String) arg);
            case 17:
                return BindPhoneDialogActivity.onBindError((String) arg);
            case 18:
                return SmsLoginActivity.onAlipayError((String) arg);
            case 19:
                return SmsLoginActivity.onWechatLoginError((String) arg);
            case 20:
                return AccountSecurityActivity.handlePopup((BasePopupView) arg);
            case 21:
                return AccountSecurityActivity.onFirstRequestLoading((Boolean) arg);
            case 22:
                return AccountSecurityActivity.onFirstRequestError((String) arg);
            case 23:
                return AccountSecurityActivity.onSecondRequestLoading((Boolean) arg);
            case 24:
                return AccountSecurityActivity.onSecondRequestError((String) arg);
            case 25:
                return AccountSecurityActivity.onThirdRequestLoading((Boolean) arg);
            case 26:
                return AccountSecurityActivity.onThirdRequestError((String) arg);
            case 27:
                return AccountSecurityActivity.onFourthRequestLoading((Boolean) arg);
            case 28:
                return AccountSecurityActivity.onFourthRequestError((String) arg);
            // Catches 29 as well as any unlisted mode, including negative numbers. A mistyped mode
            // therefore routes silently to the coupon-history handler and still requires a String
            // argument.
            default:
                return CouponHistoryActivity.onCouponsLoadError((String) arg);
        }
    }
}
