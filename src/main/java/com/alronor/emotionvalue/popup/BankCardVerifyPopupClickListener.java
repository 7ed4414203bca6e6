/*
 * Sends a click to one of two static handlers of the bank card verify popup, passing the stored
 * popup along with the clicked view: code 0 calls onGetCodeClick and any other code calls
 * onConfirmPayClick.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class BankCardVerifyPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final BankCardVerifyPopup popup;

    public BankCardVerifyPopupClickListener(BankCardVerifyPopup bankCardVerifyPopup, int i) {
        this.action = i;
        this.popup = bankCardVerifyPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Because this is a static call, a null popup is passed on to the handler rather
                // than failing at this line.
                BankCardVerifyPopup.onGetCodeClick(this.popup, view);
                return;
            default:
                BankCardVerifyPopup.onConfirmPayClick(this.popup, view);
                return;
        }
    }
}
