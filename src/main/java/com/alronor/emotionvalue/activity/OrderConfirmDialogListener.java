/*
 * Supplies the confirm action for popups on the order confirmation screen. Depending on the mode,
 * pressing confirm opens the emergency contact page, continues to it from submit, proceeds after
 * the agreement, opens the camera, or goes to the order list after a duplicate.
 */
package com.alronor.emotionvalue.activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class OrderConfirmDialogListener implements OnConfirmListener {
    public final int mode;
    public final ProductOrderConfirmActivity activity;

    public OrderConfirmDialogListener(ProductOrderConfirmActivity productOrderConfirmActivity, int mode) {
        this.mode = mode;
        this.activity = productOrderConfirmActivity;
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public final void onConfirm() {
        switch (mode) {
            case 0:
                ProductOrderConfirmActivity.openEmergencyContactPage(activity);
                return;
            case 1:
                ProductOrderConfirmActivity.openEmergencyContactFromSubmit(activity);
                return;
            case 2:
                ProductOrderConfirmActivity.proceedAfterAgreement(activity);
                return;
            case 3:
                ProductOrderConfirmActivity.openCameraFromDialog(activity);
                return;
            // Reached by mode 4 and by any unlisted mode.
            default:
                ProductOrderConfirmActivity.navigateToOrderListFromDuplicate(activity);
                return;
        }
    }
}
