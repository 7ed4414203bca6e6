/*
 * Dispatches clicks on the badge certification popup by a code fixed in the constructor: 0 calls
 * the close handler, 1 the cancel handler, and any other value onCertificationClick.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class BadgeCertificationPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final BadgeCertificationPopup popup;

    /**
     * The constructor takes the popup first and the code second, and stores both in final fields,
     * so a listener instance never changes its target or its handler.
     */
    public BadgeCertificationPopupClickListener(BadgeCertificationPopup badgeCertificationPopup, int i) {
        this.action = i;
        this.popup = badgeCertificationPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.popup.onCloseClick(view);
                return;
            case 1:
                this.popup.onCancelClick(view);
                return;
            default:
                this.popup.onCertificationClick(view);
                return;
        }
    }
}
