/*
 * Function1 adapter that holds its target as Object so one class can serve two kinds of owner.
 * Codes 0 and 1 cast the target to WishlistFragment and forward the stored index with a
 * BaseResponse or a Throwable. Any other code casts the target to a List and passes it, the index
 * and the argument cast to List to AmbiguousColumnResolver.a.
 */
package com.alronor.emotionvalue.fragment;

import androidx.room.AmbiguousColumnResolver;

import com.alronor.emotionvalue.base.BaseResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WishlistResultCallback implements Function1 {
    public final int type;
    /**
     * Its runtime class must fit the code: a List given with code 0 or 1, or a fragment given with
     * any other code, throws ClassCastException when invoked.
     */
    public final Object target;
    public final int index;
    public WishlistResultCallback(Object target , int index , int type)
    {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                return WishlistFragment.onWishlistResponse((WishlistFragment) this.target ,this.index ,(BaseResponse) p1);
            case 1:
                return WishlistFragment.onWishlistError((WishlistFragment) this.target ,this.index ,(Throwable) p1);
            default:
                return AmbiguousColumnResolver.a((List) this.target ,this.index ,(List) p1);
        }
    }
}
