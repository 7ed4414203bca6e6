/*
 * Sends clicks on the buyout send settings screen to one of three static
 * BuyoutSendSettingsActivity handlers, selected by the kind fixed at construction.
 */
package com.alronor.emotionvalue.activity.setting;

import android.view.View;

public final class BuyoutSendSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final BuyoutSendSettingsActivity activity;

    public BuyoutSendSettingsClickListener(BuyoutSendSettingsActivity buyoutSendSettingsActivity, int i) {
        this.kind = i;
        this.activity = buyoutSendSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes back home and 1 opens orders. Kind 2 and any other value reach
        // onActionButtonClick, so each button needs its own instance.
        switch (this.kind) {
            case 0:
                BuyoutSendSettingsActivity.onBackHomeClick(this.activity, view);
                return;
            case 1:
                BuyoutSendSettingsActivity.onOpenOrdersClick(this.activity, view);
                return;
            default:
                BuyoutSendSettingsActivity.onActionButtonClick(this.activity, view);
                return;
        }
    }
}
