/*
 * A Kotlin two-argument function that passes the stored callback and its two arguments to the
 * PaymentManager handler chosen by mode. Mode 0 goes to handleBankCardConfirmResponse, mode 1 to
 * onAlipayLaunchResult, and any other mode to handleSytPaymentResponse. The handler's return value
 * is passed back unchanged.
 */
package com.alronor.emotionvalue.manager;

import com.alronor.emotionvalue.bean.payment.PaymentResponse;

import kotlin.jvm.functions.Function2;

public final class PaymentCallbackResponseDispatcher implements Function2 {
    public final int mode;
    public final PaymentManager.PaymentCallback callback;

    public PaymentCallbackResponseDispatcher(PaymentManager.PaymentCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        PaymentManager.PaymentCallback callback = this.callback;
        switch (mode) {
            case 0:
                return PaymentManager.handleBankCardConfirmResponse(callback, (PaymentResponse) first, (String) second);
            case 1:
                // Only this mode expects first to be a Boolean instead of a PaymentResponse.
                return PaymentManager.onAlipayLaunchResult(callback, (Boolean) first, (String) second);
            default:
                return PaymentManager.handleSytPaymentResponse(callback, (PaymentResponse) first, (String) second);
        }
    }
}
