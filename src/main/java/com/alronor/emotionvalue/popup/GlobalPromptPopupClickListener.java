/*
 * Sends a click on the global prompt popup to one of its handlers, picked by an integer code fixed
 * at construction: 0 the left button, 1 the right button, and any other value close.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class GlobalPromptPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final GlobalPromptPopup popup;

    public GlobalPromptPopupClickListener(GlobalPromptPopup globalPromptPopup, int i) {
        this.action = i;
        this.popup = globalPromptPopup;
    }

    @Override
    public final void onClick(View view) {
        // An out-of-range code such as 5 therefore calls onCloseClicked.
        switch (this.action) {
            case 0:
                this.popup.onLeftButtonClicked(view);
                return;
            case 1:
                this.popup.onRightButtonClicked(view);
                return;
            default:
                this.popup.onCloseClicked(view);
                return;
        }
    }
}
