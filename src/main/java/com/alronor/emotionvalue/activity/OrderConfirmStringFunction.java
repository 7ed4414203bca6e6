/*
 * Feeds a string into the order confirmation screen. Mode 0 treats it as a signing-fee message;
 * any other mode uses it to reload the order preview after an address change.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function1;

public final class OrderConfirmStringFunction implements Function1 {
    public final int mode;
    public final ProductOrderConfirmActivity activity;

    public OrderConfirmStringFunction(ProductOrderConfirmActivity productOrderConfirmActivity, int mode) {
        this.mode = mode;
        this.activity = productOrderConfirmActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Cast before the mode is checked, so a non-String argument fails in every mode.
        String it = (String) arg;
        switch (mode) {
            case 0:
                return ProductOrderConfirmActivity.onSigningFeeMessage(activity, it);
            default:
                return ProductOrderConfirmActivity.reloadPreviewAfterAddress(activity, it);
        }
    }
}
