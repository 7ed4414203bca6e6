/*
 * Maps single-argument callbacks onto five FreeCouponViewModel post methods, selected by the case
 * index stored at construction, and returns Unit after each call.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FreeCouponOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final FreeCouponViewModel viewModel;

    public FreeCouponOneArgDispatcher(FreeCouponViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        FreeCouponViewModel viewModel = this.viewModel;
        // Indexes 0, 2 and the default carry String error messages, while 1 and 3 carry Boolean
        // loading flags. The creator must pair the index with the right value type, or the cast
        // throws ClassCastException. Indexes above 3 or below 0 all reach the card-code error
        // branch.
        switch (caseIndex) {
            case 0:
                viewModel.postLoadDataError((String) value);
                return Unit.INSTANCE;
            case 1:
                viewModel.postClaimCouponLoading((Boolean) value);
                return Unit.INSTANCE;
            case 2:
                viewModel.postClaimCouponError((String) value);
                return Unit.INSTANCE;
            case 3:
                viewModel.postCheckCardCodeLoading((Boolean) value);
                return Unit.INSTANCE;
            default:
                viewModel.postCheckCardCodeError((String) value);
                return Unit.INSTANCE;
        }
    }
}
