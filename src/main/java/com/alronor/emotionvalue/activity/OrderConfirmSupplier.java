/*
 * Wraps no-argument actions on the order confirmation screen as Kotlin Function0 values. The mode
 * picks among submitting after credit, opening the platform service or fraud list, ticking the
 * pay-later, buy-notice or signing-fee box, checking the signing-fee agreement, or confirming the
 * credit popup.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function0;

public final class OrderConfirmSupplier implements Function0 {
    public final int mode;
    public final ProductOrderConfirmActivity activity;

    public OrderConfirmSupplier(ProductOrderConfirmActivity productOrderConfirmActivity, int mode) {
        this.mode = mode;
        this.activity = productOrderConfirmActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ProductOrderConfirmActivity.submitOrderAfterCredit(activity);
            case 1:
                return ProductOrderConfirmActivity.openPlatformService(activity);
            case 2:
                return ProductOrderConfirmActivity.checkPayLaterBox(activity);
            case 3:
                return ProductOrderConfirmActivity.checkBuyNoticeBox(activity);
            case 4:
                return ProductOrderConfirmActivity.checkSigningFeeBox(activity);
            case 5:
                return ProductOrderConfirmActivity.checkSigningFeeAgreement(activity);
            case 6:
                return ProductOrderConfirmActivity.openFraudList(activity);
            // Mode 7 and every unlisted mode confirm the credit popup. The return value is
            // whatever that handler returns.
            default:
                return ProductOrderConfirmActivity.onCreditPopupConfirm(activity);
        }
    }
}
