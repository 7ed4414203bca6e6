/*
 * Forwards a click to the ant pay stage popup: code 0 calls its cancel handler and every other
 * code calls its confirm handler, so one class serves both buttons.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class AntPayStagePopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final AntPayStagePopup popup;

    public AntPayStagePopupClickListener(AntPayStagePopup antPayStagePopup, int i) {
        this.action = i;
        this.popup = antPayStagePopup;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 has its own case, so 1, 5 or -1 all reach onConfirmClick.
        switch (this.action) {
            case 0:
                this.popup.onCancelClick(view);
                return;
            default:
                this.popup.onConfirmClick(view);
                return;
        }
    }
}
