package com.alronor.emotionvalue.activity.pending;

import kotlin.jvm.functions.Function1;

/**
 * Binds one FriendPayInviteActivity to one of six state callbacks chosen by type.
 */
public final class FriendPayInviteFunction implements Function1 {

    public final int type;
    public final FriendPayInviteActivity activity;

    public FriendPayInviteFunction(FriendPayInviteActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast per case: Double for 0 and 1, Boolean for 2 to 4, and String
        // otherwise. A value of another type throws ClassCastException.
        switch (this.type) {
            case 0: return FriendPayInviteActivity.onAmountChanged(this.activity, (Double) value);
            case 1: return FriendPayInviteActivity.onMaxAmountChanged(this.activity, (Double) value);
            case 2: return FriendPayInviteActivity.onEditingChanged(this.activity, (Boolean) value);
            case 3: return FriendPayInviteActivity.onShowQrCodeChanged(this.activity, (Boolean) value);
            case 4: return FriendPayInviteActivity.onShowShareChanged(this.activity, (Boolean) value);
            default: return FriendPayInviteActivity.onToastMessage(this.activity, (String) value);
        }
    }
}
