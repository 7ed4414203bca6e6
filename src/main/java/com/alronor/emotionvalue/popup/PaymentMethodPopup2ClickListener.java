/*
 * Routes clicks on the second payment method popup to one of ten static handlers, and each handler
 * receives the stored popup and the clicked view. Because the code is final, each control needs
 * its own listener instance with its own code. Codes 0 to 8 map in order to hide keyboard and
 * dismiss, clear amount, confirm pay, expand more pay, expand more bank, add bank card, friend
 * pay, select coupon and amount input.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class PaymentMethodPopup2ClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final PaymentMethodPopup2 popup;

    public PaymentMethodPopup2ClickListener(PaymentMethodPopup2 paymentMethodPopup2, int i) {
        this.action = i;
        this.popup = paymentMethodPopup2;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 8 each have a case, while 9 and every other value reach onAmountFocusClick,
        // so a new handler needs a new case ahead of the default rather than the default's code.
        switch (this.action) {
            case 0:
                PaymentMethodPopup2.onHideKeyboardAndDismissClick(this.popup, view);
                return;
            case 1:
                PaymentMethodPopup2.onClearAmountClick(this.popup, view);
                return;
            case 2:
                PaymentMethodPopup2.onConfirmPayClick(this.popup, view);
                return;
            case 3:
                PaymentMethodPopup2.onExpandMorePayClick(this.popup, view);
                return;
            case 4:
                PaymentMethodPopup2.onExpandMoreBankClick(this.popup, view);
                return;
            case 5:
                PaymentMethodPopup2.onAddBankCardClick(this.popup, view);
                return;
            case 6:
                PaymentMethodPopup2.onFriendPayClick(this.popup, view);
                return;
            case 7:
                PaymentMethodPopup2.onSelectCouponClick(this.popup, view);
                return;
            case 8:
                PaymentMethodPopup2.onAmountInputClick(this.popup, view);
                return;
            default:
                PaymentMethodPopup2.onAmountFocusClick(this.popup, view);
                return;
        }
    }
}
