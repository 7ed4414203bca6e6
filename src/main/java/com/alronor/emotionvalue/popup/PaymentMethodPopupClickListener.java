/*
 * Routes clicks on the payment method popup to its static handlers, with the stored popup as first
 * argument and the handler chosen by a code fixed at construction: 0 close, 1 add card, 2 expand
 * toggle, and any other value confirm.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class PaymentMethodPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final PaymentMethodPopup popup;

    public PaymentMethodPopupClickListener(PaymentMethodPopup paymentMethodPopup, int i) {
        this.action = i;
        this.popup = paymentMethodPopup;
    }

    @Override
    public final void onClick(View view) {
        // Codes 3, 10 and -1 all reach onConfirmClick.
        switch (this.action) {
            case 0:
                PaymentMethodPopup.onCloseClick(this.popup, view);
                return;
            case 1:
                PaymentMethodPopup.onAddCardClick(this.popup, view);
                return;
            case 2:
                PaymentMethodPopup.onExpandToggleClick(this.popup, view);
                return;
            default:
                PaymentMethodPopup.onConfirmClick(this.popup, view);
                return;
        }
    }
}
