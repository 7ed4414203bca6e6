/*
 * Relays checkbox changes on the order confirmation screen to the handler for the buy-notice,
 * pay-later or signing-fee box, picked by the mode.
 */
package com.alronor.emotionvalue.activity;

import android.widget.CompoundButton;

public final class OrderConfirmCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final ProductOrderConfirmActivity activity;

    public OrderConfirmCheckedListener(ProductOrderConfirmActivity productOrderConfirmActivity, int mode) {
        this.mode = mode;
        this.activity = productOrderConfirmActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The button and its new checked state go through unchanged. Mode 2 and any unlisted value
        // reach the signing-fee handler, so a wrong mode still ticks into that handler without
        // failing.
        switch (mode) {
            case 0:
                ProductOrderConfirmActivity.onBuyNoticeCheckChanged(activity, compoundButton, isChecked);
                return;
            case 1:
                ProductOrderConfirmActivity.onPayLaterCheckChanged(activity, compoundButton, isChecked);
                return;
            default:
                ProductOrderConfirmActivity.onSigningFeeCheckChanged(activity, compoundButton, isChecked);
                return;
        }
    }
}
