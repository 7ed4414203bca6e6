/*
 * Routes clicks on the pending-credit screen to one of three PendingCreditActivity static
 * handlers, passing the bound activity and the clicked view.
 */
package com.alronor.emotionvalue.activity.pending;

import android.view.View;

public final class PendingCreditClickListener implements View.OnClickListener {

    public final PendingCreditActivity activity;
    public final int type;

    public PendingCreditClickListener(PendingCreditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 switches shop and 1 pays; every other value opens customer service.
        switch (this.type) {
            case 0: PendingCreditActivity.onSwitchShopClick(this.activity, view); return;
            case 1: PendingCreditActivity.onPayClick(this.activity, view); return;
            default: PendingCreditActivity.onCustomerServiceClick(this.activity, view); return;
        }
    }
}
