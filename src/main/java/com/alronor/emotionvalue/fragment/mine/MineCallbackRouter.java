/*
 * Routes one argument to one of thirty static handlers spread across OrderListFragment,
 * FeedbackHistoryFragment, AlipayAuthHelper, SignContractHelper, OneLoginPreloadManager,
 * PaymentManager, RxJavaErrorHandlerManager and RxUtil, chosen by a type code. Unlike the
 * fragment-bound routers, it holds no receiver, so every target is a static method that takes only
 * the value. invoke casts the value to a Boolean, String or Throwable, as the chosen target
 * expects, and returns that target's result.
 */
package com.alronor.emotionvalue.fragment.mine;

import com.alronor.emotionvalue.fragment.settings.FeedbackHistoryFragment;
import com.alronor.emotionvalue.helper.AlipayAuthHelper;
import com.alronor.emotionvalue.helper.SignContractHelper;
import com.alronor.emotionvalue.manager.OneLoginPreloadManager;
import com.alronor.emotionvalue.manager.PaymentManager;
import com.alronor.emotionvalue.manager.RxJavaErrorHandlerManager;
import com.alronor.emotionvalue.network.RxUtil;

import kotlin.jvm.functions.Function1;

public final class MineCallbackRouter implements Function1 {
    /**
     * Codes 0 to 7 go to OrderListFragment, 8 to FeedbackHistoryFragment, 9 and 10 to
     * AlipayAuthHelper, 11 to 20 to SignContractHelper, 21 to OneLoginPreloadManager, 22 to 27 to
     * PaymentManager and 28 to RxJavaErrorHandlerManager; any other value goes to RxUtil.
     */
    public final int type;

    public MineCallbackRouter(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Codes 0, 4, 8, 10, 11, 13, 15 to 17, 19, 20 and 22 to 27 cast the value to
                // Boolean, while 1 to 3, 5 to 7, 9, 12, 14, 18 and 21 cast it to String. A value
                // of the wrong type for its code throws ClassCastException before any handler
                // runs.
                return OrderListFragment.ignoreRefreshState((Boolean) obj);
            case 1:
                return OrderListFragment.showOrderListError((String) obj);
            case 2:
                return OrderListFragment.showPayError((String) obj);
            case 3:
                return OrderListFragment.showCancelError((String) obj);
            case 4:
                return OrderListFragment.ignoreDeleteFlag((Boolean) obj);
            case 5:
                return OrderListFragment.showConfirmError((String) obj);
            case 6:
                return OrderListFragment.showReceiveError((String) obj);
            case 7:
                return OrderListFragment.showRefundError((String) obj);
            case 8:
                return FeedbackHistoryFragment.ignoreRefreshFlag((Boolean) obj);
            case 9:
                return AlipayAuthHelper.ignoreBindingError((String) obj);
            case 10:
                return AlipayAuthHelper.ignoreLoadingState((Boolean) obj);
            case 11:
                return SignContractHelper.ignoreBooleanResult((Boolean) obj);
            case 12:
                return SignContractHelper.reportFaceAuthInitError((String) obj);
            case 13:
                return SignContractHelper.ignorePaySignFeeFlag((Boolean) obj);
            case 14:
                return SignContractHelper.reportPaySignFeeError((String) obj);
            case 15:
                return SignContractHelper.ignoreAuthFlag((Boolean) obj);
            case 16:
                return SignContractHelper.ignoreSijikouFlag((Boolean) obj);
            case 17:
                return SignContractHelper.ignoreSignFlag((Boolean) obj);
            case 18:
                return SignContractHelper.reportFaceAuthError((String) obj);
            case 19:
                return SignContractHelper.ignoreFaceCheckFlag((Boolean) obj);
            case 20:
                return SignContractHelper.ignoreDoKashenkouFlag((Boolean) obj);
            case 21:
                return OneLoginPreloadManager.onPreloadFailed((String) obj);
            case 22:
                return PaymentManager.ignoreAddBankCardFlag((Boolean) obj);
            case 23:
                return PaymentManager.ignoreBankCardConfirmFlag((Boolean) obj);
            case 24:
                return PaymentManager.ignoreWechatFlag((Boolean) obj);
            case 25:
                return PaymentManager.ignoreAlipayFlag((Boolean) obj);
            case 26:
                return PaymentManager.ignoreBankCardVerifyFlag((Boolean) obj);
            case 27:
                return PaymentManager.ignoreSytFlag((Boolean) obj);
            case 28:
                // Code 28 and the default branch both cast to Throwable, so every code from 28
                // upward, and every negative code, must be given a Throwable.
                return RxJavaErrorHandlerManager.handleRxError((Throwable) obj);
            default:
                return RxUtil.handleError((Throwable) obj);
        }
    }
}
