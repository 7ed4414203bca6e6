/*
 * Dispatches clicks on the credit usage success popup to static handlers, passing the stored popup
 * and the clicked view: code 0 reaches onCloseClicked and any other code reaches onKnowClicked.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class CreditUsageSuccessPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final CreditUsageSuccessPopup popup;

    public CreditUsageSuccessPopupClickListener(CreditUsageSuccessPopup creditUsageSuccessPopup, int i) {
        this.action = i;
        this.popup = creditUsageSuccessPopup;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 avoids onKnowClicked; 1 and every other value call it.
        switch (this.action) {
            case 0:
                CreditUsageSuccessPopup.onCloseClicked(this.popup, view);
                return;
            default:
                CreditUsageSuccessPopup.onKnowClicked(this.popup, view);
                return;
        }
    }
}
