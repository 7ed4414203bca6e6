package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks for FreeCouponViewModel. Indices 1 and 3 take a Boolean loading flag.
 * Index 0, index 2 and every other value take a String error message.
 */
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
        switch (caseIndex) {
            case 0:
                return FreeCouponViewModel.postLoadDataError(viewModel, (String) value);
            case 1:
                return FreeCouponViewModel.postClaimCouponLoading(viewModel, (Boolean) value);
            case 2:
                return FreeCouponViewModel.postClaimCouponError(viewModel, (String) value);
            case 3:
                return FreeCouponViewModel.postCheckCardCodeLoading(viewModel, (Boolean) value);
            default:
                return FreeCouponViewModel.postCheckCardCodeError(viewModel, (String) value);
        }
    }
}
