/*
 * Forwards clicks on the credit limit popup to its static handlers with the popup as first
 * argument: code 0 goes to the image handler and every other code to the close handler.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class CreditLimitPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final CreditLimitPopup popup;

    public CreditLimitPopupClickListener(CreditLimitPopup creditLimitPopup, int i) {
        this.action = i;
        this.popup = creditLimitPopup;
    }

    @Override
    public final void onClick(View view) {
        // A code of 1, or any value other than 0, ends in onCloseClick.
        switch (this.action) {
            case 0:
                CreditLimitPopup.onImageClick(this.popup, view);
                return;
            default:
                CreditLimitPopup.onCloseClick(this.popup, view);
                return;
        }
    }
}
