/*
 * Maps a click on the contract download popup to one of its handlers by a fixed integer code: 0
 * calls the close handler and every other code calls the download handler.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class ContractDownloadPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final ContractDownloadPopup popup;

    public ContractDownloadPopupClickListener(ContractDownloadPopup contractDownloadPopup, int i) {
        this.action = i;
        this.popup = contractDownloadPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // These are instance calls, so a null popup throws NullPointerException here, when
                // the click arrives.
                this.popup.onCloseClick(view);
                return;
            default:
                this.popup.onDownloadClick(view);
                return;
        }
    }
}
