/*
 * Routes a click on one of the agreement popup's views to a popup handler that the integer code
 * fixes at construction: 0 show more, 1 cancel, 2 close, and any other value confirm.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class AgreementPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final AgreementPopup popup;

    public AgreementPopupClickListener(AgreementPopup agreementPopup, int i) {
        this.action = i;
        this.popup = agreementPopup;
    }

    @Override
    public final void onClick(View view) {
        // Any code outside 0 to 2, such as 3 or -1, reaches onConfirmClick.
        switch (this.action) {
            case 0:
                this.popup.onShowMoreClick(view);
                return;
            case 1:
                this.popup.onCancelClick(view);
                return;
            case 2:
                this.popup.onCloseClick(view);
                return;
            default:
                this.popup.onConfirmClick(view);
                return;
        }
    }
}
