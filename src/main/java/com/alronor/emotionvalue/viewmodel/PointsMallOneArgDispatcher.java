/*
 * Passes a String error message to one of four PointsMallViewModel static error handlers, chosen
 * by a fixed case index, and returns the handler's result.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

public final class PointsMallOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final PointsMallViewModel viewModel;

    public PointsMallOneArgDispatcher(PointsMallViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        PointsMallViewModel viewModel = this.viewModel;
        // All branches take a String, so a single cast runs before the switch.
        String message = (String) value;
        // Index 3 and any unlisted index, negatives included, reach the friends product list
        // handler.
        switch (caseIndex) {
            case 0:
                return PointsMallViewModel.onProductListError(viewModel, message);
            case 1:
                return PointsMallViewModel.onCertificationCheckError(viewModel, message);
            case 2:
                return PointsMallViewModel.onUserIntegralError(viewModel, message);
            default:
                return PointsMallViewModel.onFriendsProductListError(viewModel, message);
        }
    }
}
