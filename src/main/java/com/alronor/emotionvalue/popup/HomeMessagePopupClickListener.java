/*
 * Routes clicks on the home message popup to three handlers by a code chosen at construction: 0
 * the message image, 1 the view button, and any other value the close button handler.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class HomeMessagePopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final HomeMessagePopup popup;

    public HomeMessagePopupClickListener(HomeMessagePopup homeMessagePopup, int i) {
        this.action = i;
        this.popup = homeMessagePopup;
    }

    @Override
    public final void onClick(View view) {
        // These are instance calls, so the popup must be non-null by the time a click arrives.
        switch (this.action) {
            case 0:
                this.popup.onMessageImageClick(view);
                return;
            case 1:
                this.popup.onViewButtonClick(view);
                return;
            default:
                this.popup.onCloseButtonClick(view);
                return;
        }
    }
}
