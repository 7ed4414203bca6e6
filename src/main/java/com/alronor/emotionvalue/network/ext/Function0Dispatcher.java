/*
 * Turns a Function1 callback into a no-argument Function0 that calls either showLoading or
 * hideLoading on it. It returns Unit.INSTANCE because Function0 must yield a value.
 */
package com.alronor.emotionvalue.network.ext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Function0Dispatcher implements Function0 {
    public final int type;
    public final Function1 callback;

    public Function0Dispatcher(int type, Function1 function1) {
        this.type = type;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                RxExtensionsKt.showLoading(this.callback);
                return Unit.INSTANCE;
            // Any type other than 0 hides the loading state.
            default:
                RxExtensionsKt.hideLoading(this.callback);
                return Unit.INSTANCE;
        }
    }
}
