/*
 * Adapts two-argument callbacks to ShortPlayMainFragment. It unboxes the first argument to a
 * boolean and casts the second to String before dispatching by caseId.
 */
package com.alronor.emotionvalue.short_play.fragment;

import kotlin.jvm.functions.Function2;

/** Routes (success, message) callbacks to the ShortPlayMainFragment handler selected by caseId. */
public final class MainFragmentCallback implements Function2 {
    public final int caseId;
    public final ShortPlayMainFragment fragment;

    public MainFragmentCallback(ShortPlayMainFragment shortPlayMainFragment, int i) {
        this.caseId = i;
        this.fragment = shortPlayMainFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        ShortPlayMainFragment shortPlayMainFragment = this.fragment;
        // Unboxing runs before the switch, so a null or non-Boolean first argument throws for
        // every caseId, while a null second argument casts without error.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        // 0 calls onCsjResult and any other value calls onDjxResult; the handler's result is
        // returned unchanged.
        switch (i) {
            case 0:
                return ShortPlayMainFragment.onCsjResult(shortPlayMainFragment, booleanValue, str);
            default:
                return ShortPlayMainFragment.onDjxResult(shortPlayMainFragment, booleanValue, str);
        }
    }
}
