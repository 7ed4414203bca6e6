/*
 * Wraps seven no-argument PendingCreditActivity static calls as Function0 objects tied to one
 * activity instance, chosen by type.
 */
package com.alronor.emotionvalue.activity.pending;

import kotlin.jvm.functions.Function0;

public final class PendingCreditSupplier implements Function0 {

    public final int type;
    public final PendingCreditActivity activity;

    public PendingCreditSupplier(PendingCreditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Type 0 builds the view model; type 6 and any value outside 0 to 5 reach the empty
        // pay-channels handler, and each result is returned as is.
        switch (this.type) {
            case 0: return PendingCreditActivity.createViewModel(this.activity);
            case 1: return PendingCreditActivity.invokeShowPaymentMethodPopup(this.activity);
            case 2: return PendingCreditActivity.onAddBankCardClick(this.activity);
            case 3: return PendingCreditActivity.onFriendPayClick(this.activity);
            case 4: return PendingCreditActivity.onCouponClick(this.activity);
            case 5: return PendingCreditActivity.onShopListEmpty(this.activity);
            default: return PendingCreditActivity.onPayChannelsEmpty(this.activity);
        }
    }
}
