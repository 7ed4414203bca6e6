/*
 * Forwards clicks on child views inside voucher list items to the voucher packs screen. The id
 * fixed at construction chooses between the pack list handler and the user's own voucher handler.
 * The adapter, clicked view and item position pass through unchanged.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VoucherPacksItemChildListener implements BaseQuickAdapter.OnItemChildClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final VoucherPacksActivity activity;

    public VoucherPacksItemChildListener(VoucherPacksActivity voucherPacksActivity, int i) {
        this.id = i;
        this.activity = voucherPacksActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = this.id;
        VoucherPacksActivity voucherPacksActivity = this.activity;
        // Separate instances let two lists share this one class. Id 0 serves the pack list, and
        // any other id serves the user's voucher list.
        switch (i2) {
            case 0:
                VoucherPacksActivity.onVoucherPackItemChildClick(voucherPacksActivity, baseQuickAdapter, view, i);
                return;
            default:
                VoucherPacksActivity.onMyVoucherItemChildClick(voucherPacksActivity, baseQuickAdapter, view, i);
                return;
        }
    }
}
