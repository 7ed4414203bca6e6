/*
 * Wraps two HomeFragment result handlers as one Kotlin function, selected by a fixed type code.
 */
package com.alronor.emotionvalue.fragment.home;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class HomeFragmentResultCallback implements Function1 {
    /**
     * 0 expects a kotlin Result for the sign handler; any other code expects a Boolean for the
     * certification handler, and an argument of the wrong type throws ClassCastException.
     */
    public final int type;
    public final HomeFragment fragment;

    public HomeFragmentResultCallback(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return HomeFragment.onSignResult(this.fragment, (Result) obj);
            default:
                return HomeFragment.handleCertificationResult(this.fragment, (Boolean) obj);
        }
    }
}
