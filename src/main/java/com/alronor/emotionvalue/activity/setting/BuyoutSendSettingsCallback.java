/*
 * Wraps two BuyoutSendSettingsActivity handlers as a Kotlin one-argument function and returns
 * whatever the chosen handler returns.
 */
package com.alronor.emotionvalue.activity.setting;

import kotlin.jvm.functions.Function1;

public final class BuyoutSendSettingsCallback implements Function1 {
    public final int kind;
    public final BuyoutSendSettingsActivity activity;

    public BuyoutSendSettingsCallback(BuyoutSendSettingsActivity buyoutSendSettingsActivity, int i) {
        this.kind = i;
        this.activity = buyoutSendSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to Boolean for the wait dialog. Any other kind casts it to
        // String for onCheckStatusError.
        switch (this.kind) {
            case 0:
                return BuyoutSendSettingsActivity.onWaitDialogVisibility(this.activity, (Boolean) obj);
            default:
                return BuyoutSendSettingsActivity.onCheckStatusError(this.activity, (String) obj);
        }
    }
}
