/*
 * Two-argument Kotlin function that captures an activity, a signable order, a PaymentHelper and
 * two callback and action pairs, then passes them with its unboxed boolean and String arguments to
 * SignContractHelper.handleSignWithAuthCheckResult. It has no kind field and takes this one route.
 */
package com.alronor.emotionvalue.helper;

import android.app.Activity;

import com.alronor.emotionvalue.bean.order.SignableOrder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignPaymentFunction2 implements Function2 {
    public final Activity activity;
    public final SignableOrder order;
    public final PaymentHelper paymentHelper;
    public final Function1 firstCallback;
    public final Function0 firstAction;
    public final Function1 secondCallback;
    public final Function0 secondAction;

    public SignPaymentFunction2(Activity activity, SignableOrder order, PaymentHelper paymentHelper, Function1 firstCallback, Function0 firstAction, Function1 secondCallback, Function0 secondAction) {
        this.order = order;
        this.firstCallback = firstCallback;
        this.paymentHelper = paymentHelper;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The activity moves from first in the constructor to after both actions here, and a null
        // first argument throws when unboxed.
        return SignContractHelper.handleSignWithAuthCheckResult(this.order, this.firstCallback, this.paymentHelper, this.secondCallback, this.firstAction, this.secondAction, this.activity, ((Boolean) obj).booleanValue(), (String) obj2);
    }
}
