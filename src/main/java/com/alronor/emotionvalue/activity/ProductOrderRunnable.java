/*
 * Packages one of two ProductOrderConfirmActivity actions as a Runnable chosen by a fixed mode:
 * mode 0 navigates to the order list after an error, and any other mode shows the credit
 * insufficient popup.
 */
package com.alronor.emotionvalue.activity;

public final class ProductOrderRunnable implements Runnable {
    public final ProductOrderConfirmActivity activity;
    public final int mode;

    public ProductOrderRunnable(ProductOrderConfirmActivity productOrderConfirmActivity, int i) {
        this.mode = i;
        this.activity = productOrderConfirmActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ProductOrderConfirmActivity.navigateToOrderListFromError(this.activity);
                return;
            default:
                ProductOrderConfirmActivity.showCreditInsufficientPopup(this.activity);
                return;
        }
    }
}
