/*
 * Routes a single-argument callback to one of two ClassifiedViewModel error handlers. The case
 * index is fixed at construction, and the argument is cast to String before dispatch.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ClassifiedOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final ClassifiedViewModel viewModel;

    public ClassifiedOneArgDispatcher(ClassifiedViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        ClassifiedViewModel viewModel = this.viewModel;
        String message = (String) value;
        // Index 0 selects the category list handler. Every other value, negative ones included,
        // falls to the category products handler.
        switch (caseIndex) {
            case 0:
                return ClassifiedViewModel.onCategoryListError(viewModel, message);
            default:
                return ClassifiedViewModel.onCategoryProductsError(viewModel, message);
        }
    }
}
