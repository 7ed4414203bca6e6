/*
 * Turns the two popup confirmation handlers of BuyoutSendSettingsActivity into no-argument Kotlin
 * functions that can be handed to popups.
 */
package com.alronor.emotionvalue.activity.setting;

import kotlin.jvm.functions.Function0;

public final class BuyoutSendSettingsSupplier implements Function0 {
    public final int kind;
    public final BuyoutSendSettingsActivity activity;

    public BuyoutSendSettingsSupplier(BuyoutSendSettingsActivity buyoutSendSettingsActivity, int i) {
        this.kind = i;
        this.activity = buyoutSendSettingsActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 maps to onPopup2Confirmed, not popup 1. Any other kind maps to onPopup1Confirmed.
        switch (this.kind) {
            case 0:
                return BuyoutSendSettingsActivity.onPopup2Confirmed(this.activity);
            default:
                return BuyoutSendSettingsActivity.onPopup1Confirmed(this.activity);
        }
    }
}
