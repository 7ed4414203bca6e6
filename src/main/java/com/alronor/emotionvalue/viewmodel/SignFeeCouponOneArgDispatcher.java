/*
 * Forwards a String error to SignFeeCouponViewModel's coupon preview or coupon load error method,
 * chosen by the case index stored at construction, and returns Unit.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignFeeCouponOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final SignFeeCouponViewModel viewModel;

    public SignFeeCouponOneArgDispatcher(SignFeeCouponViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        SignFeeCouponViewModel viewModel = this.viewModel;
        // Cast once before the switch; a null message passes through to the chosen method.
        String message = (String) value;
        // Index 0 means preview, and all other indexes report a load error.
        switch (caseIndex) {
            case 0:
                viewModel.onCouponPreviewError(message);
                return Unit.INSTANCE;
            default:
                viewModel.onCouponLoadError(message);
                return Unit.INSTANCE;
        }
    }
}
