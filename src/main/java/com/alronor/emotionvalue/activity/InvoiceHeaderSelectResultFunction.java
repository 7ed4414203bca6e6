/*
 * Two-argument result callback for InvoiceHeaderSelectActivity. Case 0 reports an applied invoice
 * and any other case delivers a loaded header List, each together with a String message.
 */
package com.alronor.emotionvalue.activity;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class InvoiceHeaderSelectResultFunction implements Function2 {
    public final int caseId;
    public final InvoiceHeaderSelectActivity activity;

    public InvoiceHeaderSelectResultFunction(InvoiceHeaderSelectActivity invoiceHeaderSelectActivity, int caseId) {
        this.caseId = caseId;
        this.activity = invoiceHeaderSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int caseId = this.caseId;
        // Cast before the switch, so the second argument must be a String or null in every case.
        String message = (String) second;
        switch (caseId) {
            case 0:
                // The first argument is passed uncast here, so any result type is accepted for the
                // apply-success path.
                return InvoiceHeaderSelectActivity.onApplyInvoiceSuccess(this.activity, first, message);
            default:
                return InvoiceHeaderSelectActivity.onLoadHeaderListSuccess(this.activity, (List) first, message);
        }
    }
}
