/*
 * Adapts one Kotlin Function1 class to six SmsLoginActivity callbacks, chosen by the type set at
 * construction, and returns the selected callback's result.
 */
package com.alronor.emotionvalue.activity.login;

import kotlin.jvm.functions.Function1;

public final class SmsLoginBooleanFunction implements Function1 {
    public final SmsLoginActivity activity;
    // Selects which SmsLoginActivity callback invoke() forwards to.
    public final int type;

    public SmsLoginBooleanFunction(SmsLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // Types 0, 2, 4 and the default expect a Boolean, 1 a String and 3 an Integer; any other
        // argument type fails the cast with ClassCastException.
        switch (this.type) {
            case 0:
                return SmsLoginActivity.onVerificationVisibilityChanged(this.activity, (Boolean) p1);
            case 1:
                return SmsLoginActivity.onErrorMessage(this.activity, (String) p1);
            case 2:
                return SmsLoginActivity.onLoginSuccess(this.activity, (Boolean) p1);
            case 3:
                return SmsLoginActivity.onCountdownChanged(this.activity, (Integer) p1);
            case 4:
                return SmsLoginActivity.onAgreementDialogRequested(this.activity, (Boolean) p1);
            // Every type outside 0 to 4 reaches onKeyboardVisibilityChanged.
            default:
                return SmsLoginActivity.onKeyboardVisibilityChanged(this.activity, (Boolean) p1);
        }
    }
}
