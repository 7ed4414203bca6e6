/*
 * Function1 adapter that casts its argument to WishlistItem, then calls onItemClick when the code
 * is 0 or onItemDetailClick for any other code.
 */
package com.alronor.emotionvalue.fragment;

import com.alronor.emotionvalue.bean.WishlistItem;

import kotlin.jvm.functions.Function1;

public final class WishlistItemFunction implements Function1 {
    public final int type;
    public final WishlistFragment fragment;

    public WishlistItemFunction(WishlistFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast runs once, before the switch, so an argument of the wrong type throws
        // ClassCastException whatever the code.
        WishlistItem item = (WishlistItem) p1;
        switch (this.type) {
            case 0:
                return WishlistFragment.onItemClick(this.fragment ,item);
            default:
                return WishlistFragment.onItemDetailClick(this.fragment ,item);
        }
    }
}
