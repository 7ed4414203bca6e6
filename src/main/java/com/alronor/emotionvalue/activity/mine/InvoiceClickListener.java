/*
 * Routes clicks on the invoice header form to one of nine static handlers on the same activity,
 * chosen by the id fixed at construction. Each handler receives the activity and the clicked view.
 * A new clickable element therefore needs both a case here and the matching id wherever the
 * listener is created.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;

public final class InvoiceClickListener implements View.OnClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final AddInvoiceHeaderActivity activity;

    public InvoiceClickListener(AddInvoiceHeaderActivity addInvoiceHeaderActivity, int i) {
        this.id = i;
        this.activity = addInvoiceHeaderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        AddInvoiceHeaderActivity addInvoiceHeaderActivity = this.activity;
        // Id 0 handles the delete menu. Ids 1 and 2 pick the normal or special invoice type, 3 and
        // 4 the product detail or type, 5 and 6 a personal or company header, and 7 the agreement.
        switch (i) {
            case 0:
                AddInvoiceHeaderActivity.onDeleteMenuClick(addInvoiceHeaderActivity, view);
                return;
            case 1:
                AddInvoiceHeaderActivity.onNormalInvoiceClick(addInvoiceHeaderActivity, view);
                return;
            case 2:
                AddInvoiceHeaderActivity.onSpecialInvoiceClick(addInvoiceHeaderActivity, view);
                return;
            case 3:
                AddInvoiceHeaderActivity.onProductDetailClick(addInvoiceHeaderActivity, view);
                return;
            case 4:
                AddInvoiceHeaderActivity.onProductTypeClick(addInvoiceHeaderActivity, view);
                return;
            case 5:
                AddInvoiceHeaderActivity.onPersonalHeaderClick(addInvoiceHeaderActivity, view);
                return;
            case 6:
                AddInvoiceHeaderActivity.onCompanyHeaderClick(addInvoiceHeaderActivity, view);
                return;
            case 7:
                AddInvoiceHeaderActivity.onAgreementClick(addInvoiceHeaderActivity, view);
                return;
            // Any id outside 0 to 7 submits the form, so a mistyped id on another view sends a
            // submission instead of failing.
            default:
                AddInvoiceHeaderActivity.onSubmitClick(addInvoiceHeaderActivity, view);
                return;
        }
    }
}
