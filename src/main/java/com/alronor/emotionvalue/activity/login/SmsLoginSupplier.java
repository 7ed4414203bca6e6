/*
 * Collects seven no-argument SmsLoginActivity callbacks behind one Kotlin Function0, with the type
 * fixed at construction selecting the one invoke() calls and whose result it returns.
 */
package com.alronor.emotionvalue.activity.login;

import kotlin.jvm.functions.Function0;

public final class SmsLoginSupplier implements Function0 {
    public final SmsLoginActivity activity;
    // Selects which SmsLoginActivity callback invoke() forwards to.
    public final int type;

    public SmsLoginSupplier(SmsLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 5 each name one callback, and the activity held in the field is the only
        // input any of them gets.
        switch (this.type) {
            case 0:
                return SmsLoginActivity.onWechatAgreed(this.activity);
            case 1:
                return SmsLoginActivity.onAlipayLoginStart(this.activity);
            case 2:
                return SmsLoginActivity.onAgreementConfirmed(this.activity);
            case 3:
                return SmsLoginActivity.onAlipayBindDelay(this.activity);
            case 4:
                return SmsLoginActivity.onGetCodeAgreed(this.activity);
            case 5:
                return SmsLoginActivity.onWechatLoginSuccess(this.activity);
            // Every other type, negatives included, runs onAlipayAgreed.
            default:
                return SmsLoginActivity.onAlipayAgreed(this.activity);
        }
    }
}
