package com.alronor.emotionvalue.fragment;

import kotlin.jvm.functions.Function1;

/**
 * Wraps two MineFragment checks that take a String key and a boolean result; the key is fixed at
 * construction, so a Function1 caller only supplies the boolean.
 */
public final class MineBooleanFunction implements Function1 {
    public final int type;
    public final MineFragment fragment;
    public final String key;

    public MineBooleanFunction(MineFragment fragment , int type , String key) {
        this.type = type;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                // Casting Object to the primitive boolean unboxes it, so a null argument throws
                // NullPointerException.
                return MineFragment.onUserPointsCheck(fragment ,key ,(boolean) p1);
            default:
                return MineFragment.onSignInDaysCheck(fragment ,key ,(boolean) p1);
        }
    }
}
