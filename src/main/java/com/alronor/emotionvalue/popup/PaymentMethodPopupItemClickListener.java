/*
 * Passes item clicks from a BaseQuickAdapter list on to the payment method popup's static item
 * handlers, forwarding the adapter, view and position as received. Code 0 goes to
 * onPaymentMethodClick and anything else to onBankCardClick, so the two lists need listeners built
 * with different codes.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PaymentMethodPopupItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    // Selects which item click handler of the popup this listener forwards to.
    public final int action;
    public final PaymentMethodPopup popup;

    public PaymentMethodPopupItemClickListener(PaymentMethodPopup paymentMethodPopup, int i) {
        this.action = i;
        this.popup = paymentMethodPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.action) {
            case 0:
                PaymentMethodPopup.onPaymentMethodClick(this.popup, baseQuickAdapter, view, i);
                return;
            default:
                PaymentMethodPopup.onBankCardClick(this.popup, baseQuickAdapter, view, i);
                return;
        }
    }
}
