/*
 * Runs one of two confirm actions on the invoice header screen when a popup is confirmed, chosen
 * by the id fixed at construction. onConfirm takes no arguments, so the stored activity is the
 * only context the handlers get.
 */
package com.alronor.emotionvalue.activity.mine;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class AddInvoiceHeaderConfirmListener implements OnConfirmListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final AddInvoiceHeaderActivity activity;

    public AddInvoiceHeaderConfirmListener(AddInvoiceHeaderActivity addInvoiceHeaderActivity, int i) {
        this.id = i;
        this.activity = addInvoiceHeaderActivity;
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public final void onConfirm() {
        int i = this.id;
        AddInvoiceHeaderActivity addInvoiceHeaderActivity = this.activity;
        // Only id 0 checks the agreement box. Every other id goes to the delete confirmation.
        switch (i) {
            case 0:
                AddInvoiceHeaderActivity.checkAgreementBox(addInvoiceHeaderActivity);
                return;
            default:
                AddInvoiceHeaderActivity.onDeleteConfirmed(addInvoiceHeaderActivity);
                return;
        }
    }
}
