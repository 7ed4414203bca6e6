/*
 * Exposes four RecommendPageFragment handlers as a Kotlin Function1, one handler per instance,
 * selected by the type code fixed in the constructor. The argument is cast to the handler's
 * parameter type before the call.
 */
package com.alronor.emotionvalue.fragment.home;

import com.alronor.emotionvalue.bean.home.BalanceInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RecommendPageCallback implements Function1 {
    /**
     * 0 takes the home-components List, 1 a BalanceInfo and 2 the notice String, while any other
     * value takes a Boolean certification flag.
     */
    public final int type;
    public final RecommendPageFragment fragment;

    public RecommendPageCallback(RecommendPageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return RecommendPageFragment.onHomeComponentsChanged(this.fragment, (List) obj);
            case 1:
                return RecommendPageFragment.observeBalanceInfo(this.fragment, (BalanceInfo) obj);
            case 2:
                return RecommendPageFragment.onNoticeTextChanged(this.fragment, (String) obj);
            default:
                return RecommendPageFragment.onCertificationChecked(this.fragment, (Boolean) obj);
        }
    }
}
