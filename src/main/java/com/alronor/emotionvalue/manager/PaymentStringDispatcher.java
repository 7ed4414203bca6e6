/*
 * A Kotlin one-argument function that sends an error message with a three-argument callback to
 * PaymentManager. Mode 0 calls onAddBankCardUrlError and any other mode calls
 * onBankCardVerifyCodeError.
 */
package com.alronor.emotionvalue.manager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PaymentStringDispatcher implements Function1 {
    public final int mode;
    public final Function3 callback;

    public PaymentStringDispatcher(Function3 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        Function3 callback = this.callback;
        String message = (String) value;
        switch (mode) {
            case 0:
                return PaymentManager.onAddBankCardUrlError(callback, message);
            default:
                return PaymentManager.onBankCardVerifyCodeError(callback, message);
        }
    }
}
