/*
 * Wraps one of three deferred actions as a Callable, picked by the type code. Types 0 and 1 hand a
 * Function0 target to an RxUtil helper, and any other value builds an l0_2 from the target.
 */
package com.alronor.emotionvalue.network;

import com.airbnb.lottie.l0_2;
import com.airbnb.lottie.l_2;
import com.airbnb.lottie.s_2;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class CallableDispatcher implements Callable {
    public final int type;
    public final Object target;

    public CallableDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return RxUtil.fromCallable((Function0) this.target);
            case 1:
                return RxUtil.deferCallable((Function0) this.target);
            // Reached for every type besides 0 and 1, and the target must then be an l_2 or the
            // cast throws.
            default:
                {
                    l_2 composition = (l_2) this.target;
                    HashMap cache = s_2.a;
                    return new l0_2(composition);
                }
        }
    }
}
