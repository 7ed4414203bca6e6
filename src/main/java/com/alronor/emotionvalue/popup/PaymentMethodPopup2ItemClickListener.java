/*
 * Forwards list item clicks from a BaseQuickAdapter in the second payment method popup to one of
 * its two static item handlers, passing the popup, the adapter, the clicked view and the item
 * position unchanged. Code 0 selects the payment method item handler and any other code selects
 * the bank card item handler.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PaymentMethodPopup2ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    // Selects which item click handler of the popup this listener forwards to.
    public final int action;
    public final PaymentMethodPopup2 popup;

    public PaymentMethodPopup2ItemClickListener(PaymentMethodPopup2 paymentMethodPopup2, int i) {
        this.action = i;
        this.popup = paymentMethodPopup2;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.action) {
            case 0:
                PaymentMethodPopup2.onPaymentMethodItemClick(this.popup, baseQuickAdapter, view, i);
                return;
            default:
                PaymentMethodPopup2.onBankCardItemClick(this.popup, baseQuickAdapter, view, i);
                return;
        }
    }
}
