/*
 * Routes clicks on the voucher packs screen's two tabs and its tutorial control to static
 * handlers, chosen by the id given at construction. Each handler receives the activity and the
 * clicked view.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;

public final class VoucherPacksClickListener implements View.OnClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final VoucherPacksActivity activity;

    public VoucherPacksClickListener(VoucherPacksActivity voucherPacksActivity, int i) {
        this.id = i;
        this.activity = voucherPacksActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        VoucherPacksActivity voucherPacksActivity = this.activity;
        // Id 0 is the list tab and id 1 the mine tab. Every other id runs the tutorial click
        // handler.
        switch (i) {
            case 0:
                VoucherPacksActivity.onTabListClick(voucherPacksActivity, view);
                return;
            case 1:
                VoucherPacksActivity.onTabMineClick(voucherPacksActivity, view);
                return;
            default:
                VoucherPacksActivity.onTutorialClick(voucherPacksActivity, view);
                return;
        }
    }
}
