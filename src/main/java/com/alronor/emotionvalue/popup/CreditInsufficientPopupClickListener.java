/*
 * Routes clicks on the credit insufficient popup to three handlers chosen by the code given at
 * construction: 0 close, 1 reorder, and any other value the contact service handler.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class CreditInsufficientPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final CreditInsufficientPopup popup;

    public CreditInsufficientPopupClickListener(CreditInsufficientPopup creditInsufficientPopup, int i) {
        this.action = i;
        this.popup = creditInsufficientPopup;
    }

    @Override
    public final void onClick(View view) {
        // The default branch covers every code other than 0 and 1, so 2, 9 or -1 all reach
        // onContactServiceClick.
        switch (this.action) {
            case 0:
                this.popup.onCloseClick(view);
                return;
            case 1:
                this.popup.onReorderClick(view);
                return;
            default:
                this.popup.onContactServiceClick(view);
                return;
        }
    }
}
