/*
 * Adapts a two-argument Kotlin function to one of two static AccountLoginActivity callbacks,
 * picked by the type fixed at construction, and returns that callback's result unchanged.
 */
package com.alronor.emotionvalue.activity.login;

import com.alronor.emotionvalue.bean.login.LoginResponse;

import kotlin.jvm.functions.Function2;

public final class AccountLoginBiFunction implements Function2 {
    public final AccountLoginActivity activity;
    // Selects which AccountLoginActivity callback invoke() forwards to.
    public final int type;

    public AccountLoginBiFunction(AccountLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                return AccountLoginActivity.onCertifyIdReceived(this.activity, (String) p1, (String) p2);
            // Every type other than 0 lands here, so p1 must then be a LoginResponse, or the cast
            // throws ClassCastException.
            default:
                return AccountLoginActivity.onOneLoginSuccess(this.activity, (LoginResponse) p1, (String) p2);
        }
    }
}
