/*
 * Forwards clicks on the certification reminder popup to its static handlers, passing the popup
 * explicitly: code 0 goes to the claim handler and any other code goes to the close handler.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class CertificationReminderPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final CertificationReminderPopup popup;

    public CertificationReminderPopupClickListener(CertificationReminderPopup certificationReminderPopup, int i) {
        this.action = i;
        this.popup = certificationReminderPopup;
    }

    @Override
    public final void onClick(View view) {
        // An unexpected code such as 2 lands on onCloseClick, not on onClaimClick.
        switch (this.action) {
            case 0:
                CertificationReminderPopup.onClaimClick(this.popup, view);
                return;
            default:
                CertificationReminderPopup.onCloseClick(this.popup, view);
                return;
        }
    }
}
