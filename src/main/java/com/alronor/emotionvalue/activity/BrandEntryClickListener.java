/*
 * Sends each click on a BrandEntryActivity view to one of four static handlers, along with the
 * View. The caseId set at construction decides which handler runs, so each behaviour needs its own
 * listener instance.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

public final class BrandEntryClickListener implements View.OnClickListener {
    /**
     * 0 is send-code, 1 is submit and 2 is call-contact. Every other value, negatives included, is
     * copy-email.
     */
    public final int caseId;
    public final BrandEntryActivity activity;

    public BrandEntryClickListener(BrandEntryActivity brandEntryActivity, int caseId) {
        this.caseId = caseId;
        this.activity = brandEntryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        switch (caseId) {
            case 0:
                BrandEntryActivity.sendCodeClick(this.activity, view);
                return;
            case 1:
                BrandEntryActivity.submitClick(this.activity, view);
                return;
            case 2:
                BrandEntryActivity.callContactClick(this.activity, view);
                return;
            default:
                BrandEntryActivity.copyEmailClick(this.activity, view);
                return;
        }
    }
}
