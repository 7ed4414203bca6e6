/*
 * Dispatches clicks on the invoice preview popup to one of two handlers, chosen by an integer code
 * fixed in the constructor: 0 the close icon and any other value the download button.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class InvoicePreviewPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final InvoicePreviewPopup popup;

    public InvoicePreviewPopupClickListener(InvoicePreviewPopup invoicePreviewPopup, int i) {
        this.action = i;
        this.popup = invoicePreviewPopup;
    }

    @Override
    public final void onClick(View view) {
        // Codes 1, 2 and -1 all reach onDownloadButtonClick.
        switch (this.action) {
            case 0:
                this.popup.onCloseIconClick(view);
                return;
            default:
                this.popup.onDownloadButtonClick(view);
                return;
        }
    }
}
