/*
 * Routes a click on a CancelOrderReasonPopup to either its close handler or its submit handler,
 * depending on the integer given at construction.
 */
package com.alronor.emotionvalue.widget;

import android.view.View;

public final class CancelReasonClickListener implements View.OnClickListener {
    public final int clickType;
    public final CancelOrderReasonPopup popup;

    public CancelReasonClickListener(CancelOrderReasonPopup cancelOrderReasonPopup, int clickType) {
        this.clickType = clickType;
        this.popup = cancelOrderReasonPopup;
    }

    @Override
    public final void onClick(View view) {
        int type = this.clickType;
        CancelOrderReasonPopup cancelOrderReasonPopup = this.popup;
        // Only 0 closes; every other value, such as 1 or -1, submits.
        switch (type) {
            case 0:
                cancelOrderReasonPopup.handleCloseClick();
                return;
            default:
                cancelOrderReasonPopup.handleSubmitClick();
                return;
        }
    }
}
