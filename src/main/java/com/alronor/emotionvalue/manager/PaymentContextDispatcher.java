/*
 * A Kotlin two-argument function that holds a callback and a Context and passes them, with a
 * PaymentResponse and a message, to PaymentManager. Mode 0 calls handleWechatPaymentResponse and
 * any other mode calls handleAlipayPaymentResponse. Both arguments are cast before the switch, so
 * wrong types fail in either mode.
 */
package com.alronor.emotionvalue.manager;

import android.content.Context;

import com.alronor.emotionvalue.bean.payment.PaymentResponse;

import kotlin.jvm.functions.Function2;

public final class PaymentContextDispatcher implements Function2 {
    public final int mode;
    public final PaymentManager.PaymentCallback callback;
    public final Context context;

    public PaymentContextDispatcher(PaymentManager.PaymentCallback callback, Context context, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Context context = this.context;
        PaymentManager.PaymentCallback callback = this.callback;
        PaymentResponse paymentResponse = (PaymentResponse) first;
        String message = (String) second;
        switch (mode) {
            case 0:
                return PaymentManager.handleWechatPaymentResponse(callback, context, paymentResponse, message);
            default:
                return PaymentManager.handleAlipayPaymentResponse(callback, context, paymentResponse, message);
        }
    }
}
