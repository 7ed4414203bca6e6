/*
 * Exposes two BuyoutSendSettingsActivity load handlers as a Kotlin two-argument function, so a
 * loader can report a result object and a String in one call.
 */
package com.alronor.emotionvalue.activity.setting;

import com.alronor.emotionvalue.bean.settings.BuyoutSendStatus;
import com.alronor.emotionvalue.bean.user.UserCreditResponse;

import kotlin.jvm.functions.Function2;

public final class BuyoutSendSettingsPairCallback implements Function2 {
    public final int kind;
    public final BuyoutSendSettingsActivity activity;

    public BuyoutSendSettingsPairCallback(BuyoutSendSettingsActivity buyoutSendSettingsActivity, int i) {
        this.kind = i;
        this.activity = buyoutSendSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 expects a BuyoutSendStatus and any other kind a UserCreditResponse. The second
        // argument is always cast to String, and a null in either position passes through the cast
        // without failing.
        switch (this.kind) {
            case 0:
                return BuyoutSendSettingsActivity.onStatusLoaded(this.activity, (BuyoutSendStatus) obj, (String) obj2);
            default:
                return BuyoutSendSettingsActivity.onAmountLoaded(this.activity, (UserCreditResponse) obj, (String) obj2);
        }
    }
}
