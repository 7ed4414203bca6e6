/*
 * Kotlin two-argument function that routes to AlipayAuthUtil by kind: 0 handles auth page data
 * with a String and an untyped second value, and any other value handles a LoginResponse and a
 * message.
 */
package com.alronor.emotionvalue.utils;

import com.alronor.emotionvalue.bean.login.LoginResponse;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 根据 kind 分派到对应的处理方法
public final class TwoCaseFunction2 implements Function2 {
    public final int kind;
    public final Function1 callback;
    /**
     * Kind 0 needs a Function1 here and the login route needs a Function0; the cast happens only
     * when invoke runs, not at construction.
     */
    public final Function function;

    public TwoCaseFunction2(Function1 callback, Function function, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Function1 callback = this.callback;
        Function function = this.function;
        switch (kind) {
            case 0:return AlipayAuthUtil.onAuthPageData(callback, (Function1) function, (String) obj, obj2);
            default:
                return AlipayAuthUtil.onLoginResult(callback, (Function0) function,
                        (LoginResponse) obj, (String) obj2);
        }
    }
}
