/*
 * Adapts a one-argument Kotlin function to one of eight static AccountLoginActivity callbacks,
 * chosen by the type set at construction; each call casts the argument to what that callback takes
 * and returns its result.
 */
package com.alronor.emotionvalue.activity.login;

import kotlin.jvm.functions.Function1;

public final class AccountLoginBooleanFunction implements Function1 {
    public final AccountLoginActivity activity;
    // Selects which AccountLoginActivity callback invoke() forwards to.
    public final int type;

    public AccountLoginBooleanFunction(AccountLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // The type fixes the expected argument type: 0, 2, 4 and 6 need a Boolean, 1, 3 and the
        // default a String, 5 an Integer; a mismatched argument throws ClassCastException, while
        // null passes the cast unchanged.
        switch (this.type) {
            case 0:
                return AccountLoginActivity.onKeyboardVisibilityChanged(this.activity, (Boolean) p1);
            case 1:
                return AccountLoginActivity.onWechatUserIdReceived(this.activity, (String) p1);
            case 2:
                return AccountLoginActivity.onShowVerificationInputChanged(this.activity, (Boolean) p1);
            case 3:
                return AccountLoginActivity.onErrorMessage(this.activity, (String) p1);
            case 4:
                return AccountLoginActivity.onLoginSuccessChanged(this.activity, (Boolean) p1);
            case 5:
                return AccountLoginActivity.onCountdownChanged(this.activity, (Integer) p1);
            case 6:
                return AccountLoginActivity.onShowAgreementDialog(this.activity, (Boolean) p1);
            // Every type outside 0 to 6, negative ones included, reaches onOneClickInitError.
            default:
                return AccountLoginActivity.onOneClickInitError(this.activity, (String) p1);
        }
    }
}
