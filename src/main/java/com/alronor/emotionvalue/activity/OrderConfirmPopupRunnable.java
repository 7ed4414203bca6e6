/*
 * Applies a tint to the confirm control of a given ConfirmPopupView for the order confirmation
 * screen. Mode 0 uses the emergency-contact variant and any other mode uses the submit variant.
 */
package com.alronor.emotionvalue.activity;

import com.lxj.xpopup.impl.ConfirmPopupView;

public final class OrderConfirmPopupRunnable implements Runnable {
    public final int mode;
    /**
     * Held together with the activity so run can pass both to the tint method without taking any
     * argument of its own.
     */
    public final ConfirmPopupView popup;
    public final ProductOrderConfirmActivity activity;

    public OrderConfirmPopupRunnable(ConfirmPopupView confirmPopupView, ProductOrderConfirmActivity productOrderConfirmActivity, int mode) {
        this.mode = mode;
        this.popup = confirmPopupView;
        this.activity = productOrderConfirmActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ProductOrderConfirmActivity.tintEmergencyConfirm(popup, activity);
                return;
            default:
                ProductOrderConfirmActivity.tintSubmitPopupConfirm(popup, activity);
                return;
        }
    }
}
