/*
 * A Kotlin one-argument function that passes an error message and the stored callback to the
 * PaymentManager error handler chosen by mode. Mode 0 goes to onBankCardConfirmError, 1 to
 * onWechatError, 2 to onAlipayError, and any other mode to onSytError. The value is cast to
 * String, so a non-string value throws ClassCastException.
 */
package com.alronor.emotionvalue.manager;

import kotlin.jvm.functions.Function1;

public final class PaymentCallbackStringDispatcher implements Function1 {
    public final int mode;
    public final PaymentManager.PaymentCallback callback;

    public PaymentCallbackStringDispatcher(PaymentManager.PaymentCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        PaymentManager.PaymentCallback callback = this.callback;
        String message = (String) value;
        switch (mode) {
            case 0:
                return PaymentManager.onBankCardConfirmError(callback, message);
            case 1:
                return PaymentManager.onWechatError(callback, message);
            case 2:
                return PaymentManager.onAlipayError(callback, message);
            default:
                return PaymentManager.onSytError(callback, message);
        }
    }
}
