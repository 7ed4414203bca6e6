/*
 * A Kotlin two-argument function that passes a PaymentResponse, a message and a stored
 * three-argument callback to PaymentManager. Mode 0 calls handleAddBankCardUrlResponse and any
 * other mode calls handleBankCardVerifyCodeResponse, and the handler's result is returned.
 */
package com.alronor.emotionvalue.manager;

import com.alronor.emotionvalue.bean.payment.PaymentResponse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaymentResponseDispatcher implements Function2 {
    public final int mode;
    public final Function3 callback;

    public PaymentResponseDispatcher(Function3 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Function3 callback = this.callback;
        PaymentResponse paymentResponse = (PaymentResponse) first;
        String message = (String) second;
        switch (mode) {
            case 0:
                return PaymentManager.handleAddBankCardUrlResponse(callback, paymentResponse, message);
            default:
                return PaymentManager.handleBankCardVerifyCodeResponse(callback, paymentResponse, message);
        }
    }
}
