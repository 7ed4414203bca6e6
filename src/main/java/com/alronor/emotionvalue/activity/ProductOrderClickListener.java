/*
 * Dispatches eight ProductOrderConfirmActivity click handlers through one listener class, selected
 * by a mode fixed at construction. Modes 0 to 6 cover the WeChat option, the emergency contact,
 * the address list, the pay-later, signing fee and buy notice links, and submit. Each handler
 * receives the activity and the clicked view.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

public final class ProductOrderClickListener implements View.OnClickListener {
    public final ProductOrderConfirmActivity activity;
    public final int mode;

    public ProductOrderClickListener(ProductOrderConfirmActivity productOrderConfirmActivity, int i) {
        this.mode = i;
        this.activity = productOrderConfirmActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ProductOrderConfirmActivity.selectWechatOption(this.activity, view);
                return;
            case 1:
                ProductOrderConfirmActivity.openEmergencyContact(this.activity, view);
                return;
            case 2:
                ProductOrderConfirmActivity.openAddressList(this.activity, view);
                return;
            case 3:
                ProductOrderConfirmActivity.onPayLaterLinkClick(this.activity, view);
                return;
            case 4:
                ProductOrderConfirmActivity.onSigningFeeLinkClick(this.activity, view);
                return;
            case 5:
                ProductOrderConfirmActivity.onBuyNoticeLinkClick(this.activity, view);
                return;
            case 6:
                ProductOrderConfirmActivity.onSubmitClick(this.activity, view);
                return;
            // Every unlisted mode lands here, so any value outside 0 to 6, including a negative
            // one, behaves as cancel.
            default:
                ProductOrderConfirmActivity.onCancelClick(this.activity, view);
                return;
        }
    }
}
