/*
 * Click listener for InvoiceHeaderSelectActivity that calls its confirm action for caseId 0. For
 * any other caseId it calls cancel, and in both cases it passes the clicked View along.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

public final class InvoiceHeaderClickListener implements View.OnClickListener {
    public final int caseId;
    public final InvoiceHeaderSelectActivity activity;

    public InvoiceHeaderClickListener(InvoiceHeaderSelectActivity invoiceHeaderSelectActivity, int caseId) {
        this.caseId = caseId;
        this.activity = invoiceHeaderSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        // Only 0 means confirm, so a listener built with any other number, including an unintended
        // one, acts as cancel.
        switch (caseId) {
            case 0:
                this.activity.onConfirmClick(view);
                return;
            default:
                this.activity.onCancelClick(view);
                return;
        }
    }
}
