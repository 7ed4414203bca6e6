/*
 * Forwards clicks on the pay settings screen to PaySettingsActivity, either to the bank card
 * manager handler or to the buyout settings handler.
 */
package com.alronor.emotionvalue.activity.setting;

import android.view.View;

public final class PaySettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final PaySettingsActivity activity;

    public PaySettingsClickListener(PaySettingsActivity paySettingsActivity, int i) {
        this.kind = i;
        this.activity = paySettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the bank card handler; every other value selects the buyout handler.
        switch (this.kind) {
            case 0:
                this.activity.onBankCardManagerClick(view);
                return;
            default:
                this.activity.onBuyoutSettingsClick(view);
                return;
        }
    }
}
