/*
 * Lets one class stand in for eight single-argument HomeMallViewModel callbacks. The stored case
 * index chooses which static handler receives the value, and the handler's result is returned as
 * is.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

public final class HomeMallOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final HomeMallViewModel viewModel;

    public HomeMallOneArgDispatcher(HomeMallViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        HomeMallViewModel viewModel = this.viewModel;
        // Indexes 3, 4 and 5 expect a Boolean loading flag, while 0, 1, 2, 6 and the default
        // expect a String error message. For example, an instance built with index 4 and given
        // Boolean.TRUE calls the level-2 products loading handler. Given a String instead, it
        // throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return HomeMallViewModel.onCategoryListError(viewModel, (String) value);
            case 1:
                return HomeMallViewModel.onBalanceInfoError(viewModel, (String) value);
            case 2:
                return HomeMallViewModel.onHomeMessagePopupError(viewModel, (String) value);
            case 3:
                return HomeMallViewModel.onCategoryProductsLoadingChanged(viewModel, (Boolean) value);
            case 4:
                return HomeMallViewModel.onCategoryProductsLevel2LoadingChanged(viewModel, (Boolean) value);
            case 5:
                return HomeMallViewModel.onHomeDataLoadingChanged(viewModel, (Boolean) value);
            case 6:
                return HomeMallViewModel.onHomeDataError(viewModel, (String) value);
            default:
                return HomeMallViewModel.onNoticeTextError(viewModel, (String) value);
        }
    }
}
