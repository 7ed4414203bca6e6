package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function0;

/**
 * Each mode runs one order confirm action, and its return value is passed back unchanged.
 */
public final class OrderConfirmSupplier implements Function0 {
    public final int mode;
    public final ProductOrderConfirmActivity activity;

    public OrderConfirmSupplier(ProductOrderConfirmActivity productOrderConfirmActivity, int mode) {
        this.mode = mode;
        this.activity = productOrderConfirmActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        ProductOrderConfirmActivity productOrderConfirmActivity = this.activity;
        switch (mode) {
            case 0:
                return ProductOrderConfirmActivity.submitOrderAfterCredit(productOrderConfirmActivity);
            case 1:
                return ProductOrderConfirmActivity.openPlatformService(productOrderConfirmActivity);
            case 2:
                return ProductOrderConfirmActivity.checkPayLaterBox(productOrderConfirmActivity);
            case 3:
                return ProductOrderConfirmActivity.checkBuyNoticeBox(productOrderConfirmActivity);
            case 4:
                return ProductOrderConfirmActivity.checkSigningFeeBox(productOrderConfirmActivity);
            case 5:
                return ProductOrderConfirmActivity.checkSigningFeeAgreement(productOrderConfirmActivity);
            case 6:
                return ProductOrderConfirmActivity.openFraudList(productOrderConfirmActivity);
            // Mode 7 and every unlisted value run the credit popup confirm, so an out-of-range
            // mode triggers it rather than failing.
            default:
                return ProductOrderConfirmActivity.onCreditPopupConfirm(productOrderConfirmActivity);
        }
    }
}
