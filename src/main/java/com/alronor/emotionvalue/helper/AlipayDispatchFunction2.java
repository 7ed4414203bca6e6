/*
 * Wraps two Function1 callbacks as a Kotlin two-argument function: invoke casts both arguments to
 * String, forwards them with the callbacks to one of two AlipayAuthHelper handlers chosen by kind,
 * then returns Unit.
 */
package com.alronor.emotionvalue.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlipayDispatchFunction2 implements Function2 {
    // 决定invoke时调用哪个目标方法
    public final int kind;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    public AlipayDispatchFunction2(Function1 firstCallback, Function1 secondCallback, int kind) {
        this.kind = kind;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AlipayAuthHelper.onAuthAppIdLoaded(this.firstCallback, this.secondCallback, (String) obj, (String) obj2);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, not only 1.
            default:
                AlipayAuthHelper.onAuthAppIdLoadingSuccess(this.firstCallback, this.secondCallback, (String) obj, (String) obj2);
                return Unit.INSTANCE;
        }
    }
}
