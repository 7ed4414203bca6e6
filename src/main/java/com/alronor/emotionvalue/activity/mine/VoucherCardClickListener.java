/*
 * Handles clicks inside the voucher card list popup for a single card. Each instance binds the
 * detail activity and one VoucherCardItem, so the handler knows which card was tapped. The id
 * fixed at construction picks retry, copy code or copy password.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;

import com.alronor.emotionvalue.bean.quota.VoucherCardItem;

public final class VoucherCardClickListener implements View.OnClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final VoucherDetailActivity activity;
    /**
     * Fixed per listener, so each card row needs its own listener instance rather than one shared
     * across rows.
     */
    public final VoucherCardItem cardItem;

    public VoucherCardClickListener(VoucherDetailActivity voucherDetailActivity, VoucherCardItem voucherCardItem, int i) {
        this.id = i;
        this.activity = voucherDetailActivity;
        this.cardItem = voucherCardItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        VoucherCardItem voucherCardItem = this.cardItem;
        VoucherDetailActivity voucherDetailActivity = this.activity;
        // Id 0 retries and id 1 copies the code. Any other id copies the password.
        switch (i) {
            case 0:
                VoucherDetailActivity$showCardListPopup$popup$1.retryCardClick(voucherDetailActivity, voucherCardItem, view);
                return;
            case 1:
                VoucherDetailActivity$showCardListPopup$popup$1.copyCodeClick(voucherDetailActivity, voucherCardItem, view);
                return;
            default:
                VoucherDetailActivity$showCardListPopup$popup$1.copyPwdClick(voucherDetailActivity, voucherCardItem, view);
                return;
        }
    }
}
