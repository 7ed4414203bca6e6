/*
 * Forwards a (data, message) callback to one of FreeCouponViewModel's static list posters, picked
 * by case index, and returns whatever that poster returns.
 */
package com.alronor.emotionvalue.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class FreeCouponTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final FreeCouponViewModel viewModel;

    public FreeCouponTwoArgDispatcher(FreeCouponViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        FreeCouponViewModel viewModel = this.viewModel;
        // Both branches take a List and a String, so the casts run once before the switch. A wrong
        // type fails here whatever the index.
        List list = (List) data;
        String text = (String) message;
        // Only 0 reaches the load-data list; every other index goes to the card-code list.
        switch (caseIndex) {
            case 0:
                return FreeCouponViewModel.postLoadDataList(viewModel, list, text);
            default:
                return FreeCouponViewModel.postCardCodeList(viewModel, list, text);
        }
    }
}
