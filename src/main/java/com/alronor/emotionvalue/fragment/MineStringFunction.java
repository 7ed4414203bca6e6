/*
 * Function1 adapter for eight single-argument MineFragment callbacks chosen by the type code;
 * every case casts the argument to String except code 1, which casts it to Boolean.
 */
package com.alronor.emotionvalue.fragment;

import kotlin.jvm.functions.Function1;

public final class MineStringFunction implements Function1 {
    public final int type;
    public final MineFragment fragment;

    public MineStringFunction(MineFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                return MineFragment.onPointsCheckError(fragment ,(String) p1);
            case 1:
                // This is the only Boolean case: passing a String here, or a Boolean to any other
                // code, throws ClassCastException before the handler runs.
                return MineFragment.onLoadingStateChanged(fragment ,(Boolean) p1);
            case 2:
                return MineFragment.onWishlistError(fragment ,(String) p1);
            case 3:
                return MineFragment.onBadgeLoadError(fragment ,(String) p1);
            case 4:
                return MineFragment.onSignInCheckError(fragment ,(String) p1);
            case 5:
                return MineFragment.onSignInDaysError(fragment ,(String) p1);
            case 6:
                return MineFragment.onUserPointsError(fragment ,(String) p1);
            default:
                // Code 7 and every unlisted code reach onCouponCountError.
                return MineFragment.onCouponCountError(fragment ,(String) p1);
        }
    }
}
