/*
 * Dispatches two-argument success callbacks into HomeMallViewModel. A source string fixed at
 * construction is passed along, so each loaded result is reported together with it.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.common.AppVersionConfigBean;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HomeMallSourceTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final String source;
    public final HomeMallViewModel viewModel;

    public HomeMallSourceTwoArgDispatcher(HomeMallViewModel viewModel, int caseIndex, String source) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        String source = this.source;
        HomeMallViewModel viewModel = this.viewModel;
        // Indexes 0 and 1 expect a List for the first and second category levels, and any other
        // index expects an AppVersionConfigBean. The message argument is cast to String in every
        // branch, and a mismatched data type throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return HomeMallViewModel.onCategoryProductsLoaded(viewModel, source, (List) data, (String) message);
            case 1:
                return HomeMallViewModel.onCategoryProductsLevel2Loaded(viewModel, source, (List) data, (String) message);
            default:
                return HomeMallViewModel.onAppVersionConfigLoaded(viewModel, source, (AppVersionConfigBean) data, (String) message);
        }
    }
}
