/*
 * Function2 adapter for three WishlistFragment callbacks. Code 0 and every unlisted code pass the
 * first argument uncast with a String second argument, while code 1 casts the two arguments to
 * Integer and Boolean for onSelectionChanged.
 */
package com.alronor.emotionvalue.fragment;

import kotlin.jvm.functions.Function2;

public final class WishlistBiFunction implements Function2 {
    public final int type;
    public final WishlistFragment fragment;

    public WishlistBiFunction(WishlistFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                return WishlistFragment.onClearFailureSuccess(fragment ,p1 ,(String) p2);
            case 1:
                return WishlistFragment.onSelectionChanged(fragment ,(Integer) p1 ,(Boolean) p2);
            default:
                return WishlistFragment.onDeleteSuccess(fragment ,p1 ,(String) p2);
        }
    }
}
