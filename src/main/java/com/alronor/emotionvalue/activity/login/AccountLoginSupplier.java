/*
 * Wraps five no-argument AccountLoginActivity callbacks in a single Kotlin Function0, with the
 * constructor's type picking which one invoke() calls and whose return value it hands back.
 */
package com.alronor.emotionvalue.activity.login;

import kotlin.jvm.functions.Function0;

public final class AccountLoginSupplier implements Function0 {
    public final AccountLoginActivity activity;
    // Selects which AccountLoginActivity callback invoke() forwards to.
    public final int type;

    public AccountLoginSupplier(AccountLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 3 map to fixed callbacks; any other value, negative or above 3, runs
        // onAgreementConfirmedAction.
        switch (this.type) {
            case 0:
                return AccountLoginActivity.onAlipayAgreedConfirmed(this.activity);
            case 1:
                return AccountLoginActivity.onWechatAgreed(this.activity);
            case 2:
                return AccountLoginActivity.onWechatLoginDone(this.activity);
            case 3:
                return AccountLoginActivity.onAlipayLoginDone(this.activity);
            default:
                return AccountLoginActivity.onAgreementConfirmedAction(this.activity);
        }
    }
}
