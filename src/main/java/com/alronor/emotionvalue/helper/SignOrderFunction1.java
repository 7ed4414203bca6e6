/*
 * One-argument Kotlin function that appends its String argument to stored state and forwards
 * everything to one of two static handlers, with the constructor deciding the route. The order
 * constructor sets kind 0 and calls SignContractHelper.handleSignWithAuthCheckCallback; the
 * activity constructor sets kind 1 and calls AlipayAuthUtil.onAuthPageReady.
 */
package com.alronor.emotionvalue.helper;

import android.app.Activity;

import com.alronor.emotionvalue.bean.order.SignableOrder;
import com.alronor.emotionvalue.utils.AlipayAuthUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SignOrderFunction1 implements Function1 {
    // 决定invoke时调用哪个目标方法
    public final int kind;
    /**
     * first, second and third are untyped because their types depend on kind: an order, a
     * PaymentHelper and a Function0 for kind 0, an Activity and two Strings for kind 1.
     */
    public final Object first;
    public final Function0 action;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Object second;
    public final Object third;

    public SignOrderFunction1(Activity first, Function0 action, Function1 firstCallback, Function1 secondCallback, String second, String third) {
        this.kind = 1;
        this.first = first;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.second = second;
        this.third = third;
    }

    public SignOrderFunction1(SignableOrder first, Function1 firstCallback, PaymentHelper second, Function1 secondCallback, Function0 action, Function0 third) {
        this.kind = 0;
        this.first = first;
        this.firstCallback = firstCallback;
        this.second = second;
        this.secondCallback = secondCallback;
        this.action = action;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SignContractHelper.handleSignWithAuthCheckCallback((SignableOrder) this.first, this.firstCallback, (PaymentHelper) this.second, this.secondCallback, this.action, (Function0) this.third, (String) obj);
            // Every nonzero kind comes here, so the kind set by the constructor must match the
            // slot types cast below.
            default:
                return AlipayAuthUtil.onAuthPageReady((Activity) this.first, this.action, this.firstCallback, this.secondCallback, (String) this.second, (String) this.third, (String) obj);
        }
    }
}
