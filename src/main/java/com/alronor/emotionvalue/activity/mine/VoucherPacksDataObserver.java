/*
 * Passes the value of a one-argument Kotlin callback to one of three static handlers on the
 * voucher packs screen, chosen by the id fixed at construction. It returns the handler's result.
 */
package com.alronor.emotionvalue.activity.mine;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VoucherPacksDataObserver implements Function1 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final VoucherPacksActivity activity;

    public VoucherPacksDataObserver(VoucherPacksActivity voucherPacksActivity, int i) {
        this.id = i;
        this.activity = voucherPacksActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        VoucherPacksActivity voucherPacksActivity = this.activity;
        // Ids 0 and 1 expect a List, for the pack list and the user's own list. Any other id
        // expects a payment URL String, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                return VoucherPacksActivity.onVoucherListLoaded(voucherPacksActivity, (List) obj);
            case 1:
                return VoucherPacksActivity.onMyVoucherListLoaded(voucherPacksActivity, (List) obj);
            default:
                return VoucherPacksActivity.onPaymentUrlReceived(voucherPacksActivity, (String) obj);
        }
    }
}
