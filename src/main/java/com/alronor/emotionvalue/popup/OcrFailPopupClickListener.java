/*
 * Forwards a click on the OCR failure popup either to its close icon handler, for code 0, or to
 * its reupload handler, for every other code; the code is set once in the constructor.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

public final class OcrFailPopupClickListener implements View.OnClickListener {
    // Selects which click handler of the popup this listener forwards to.
    public final int action;
    public final OcrFailPopup popup;

    public OcrFailPopupClickListener(OcrFailPopup ocrFailPopup, int i) {
        this.action = i;
        this.popup = ocrFailPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.popup.onCloseIconClick(view);
                return;
            default:
                this.popup.onReuploadButtonClick(view);
                return;
        }
    }
}
