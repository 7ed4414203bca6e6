/*
 * Binds two strings captured at construction to a Kotlin Function1, so that invoking it with a
 * third string calls one of two static SmsLoginActivity methods with all three in order: first,
 * second, then the argument.
 */
package com.alronor.emotionvalue.activity.login;

import kotlin.jvm.functions.Function1;

public final class SmsLoginStringFunction implements Function1 {
    public final SmsLoginActivity activity;
    public final String first;
    public final String second;
    // Selects which SmsLoginActivity callback invoke() forwards to.
    public final int type;

    public SmsLoginStringFunction(SmsLoginActivity activity, String first, String second, int type) {
        this.type = type;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                return SmsLoginActivity.forwardAlipayBindPhone(this.activity, this.first, this.second, (String) p1);
            // Type 0 picks the Alipay method; any other type picks the Wechat one.
            default:
                return SmsLoginActivity.onWechatBindPhone(this.activity, this.first, this.second, (String) p1);
        }
    }
}
