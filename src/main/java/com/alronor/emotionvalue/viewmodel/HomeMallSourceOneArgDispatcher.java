/*
 * Carries a source string alongside the HomeMallViewModel, so the category product error handlers
 * receive it together with the String error. Index 0 targets the first-level handler and every
 * other index the level-2 handler.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

public final class HomeMallSourceOneArgDispatcher implements Function1 {
    public final int caseIndex;
    /**
     * Captured at construction and passed unchanged as the second argument of each dispatch.
     */
    public final String source;
    public final HomeMallViewModel viewModel;

    public HomeMallSourceOneArgDispatcher(HomeMallViewModel viewModel, int caseIndex, String source) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        HomeMallViewModel viewModel = this.viewModel;
        String source = this.source;
        String message = (String) value;
        switch (caseIndex) {
            case 0:
                return HomeMallViewModel.onCategoryProductsError(viewModel, source, message);
            default:
                return HomeMallViewModel.onCategoryProductsLevel2Error(viewModel, source, message);
        }
    }
}
