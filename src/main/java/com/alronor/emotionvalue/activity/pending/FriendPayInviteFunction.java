/*
 * Turns six FriendPayInviteActivity callbacks into Kotlin one-argument functions, with the
 * construction-time type choosing which one runs.
 */
package com.alronor.emotionvalue.activity.pending;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FriendPayInviteFunction implements Function1 {

    public final int type;
    public final FriendPayInviteActivity activity;

    public FriendPayInviteFunction(FriendPayInviteActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch returns Unit.INSTANCE whatever the callback does, as Kotlin needs from a
        // Unit-typed function; type 5 and any value above 5 or below 0 pass a String message.
        switch (this.type) {
            case 0: this.activity.onAmountChanged((Double) value); return Unit.INSTANCE;
            case 1: this.activity.onMaxAmountChanged((Double) value); return Unit.INSTANCE;
            case 2: this.activity.onEditingChanged((Boolean) value); return Unit.INSTANCE;
            case 3: this.activity.onShowQrCodeChanged((Boolean) value); return Unit.INSTANCE;
            case 4: this.activity.onShowShareChanged((Boolean) value); return Unit.INSTANCE;
            default: this.activity.onToastMessage((String) value); return Unit.INSTANCE;
        }
    }
}
