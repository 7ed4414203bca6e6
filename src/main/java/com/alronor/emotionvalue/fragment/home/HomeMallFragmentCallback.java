/*
 * Presents five HomeMallFragment update handlers as a single Kotlin Function1, and each instance
 * is bound to one handler by its type code. invoke casts the incoming value to the type that
 * handler expects and returns the handler's result unchanged.
 */
package com.alronor.emotionvalue.fragment.home;

import com.alronor.emotionvalue.bean.common.AppVersionConfigBean;
import com.alronor.emotionvalue.bean.home.BalanceInfo;
import com.alronor.emotionvalue.bean.message.MessageItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HomeMallFragmentCallback implements Function1 {
    /**
     * 0 takes the category List, 1 a BalanceInfo, 2 the loading Boolean and 3 an
     * AppVersionConfigBean, while any other value takes a MessageItem. The caller must pass a
     * value of the matching type, or the cast throws.
     */
    public final int type;
    public final HomeMallFragment fragment;

    public HomeMallFragmentCallback(HomeMallFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return HomeMallFragment.onCategoryListChanged(this.fragment, (List) obj);
            case 1:
                return HomeMallFragment.onBalanceInfoChanged(this.fragment, (BalanceInfo) obj);
            case 2:
                return HomeMallFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 3:
                return HomeMallFragment.onAppVersionConfigChanged(this.fragment, (AppVersionConfigBean) obj);
            default:
                return HomeMallFragment.onHomeMessageChanged(this.fragment, (MessageItem) obj);
        }
    }
}
