/*
 * Adapts a two-argument Kotlin function to calls on ShortPlayCategoryViewModel, and the selector
 * fixed at construction picks the method that runs.
 */
package com.alronor.emotionvalue.short_play.view_model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryInvoker implements Function2 {
    public final int selector;
    public final ShortPlayCategoryViewModel viewModel;

    public CategoryInvoker(ShortPlayCategoryViewModel vm, int s) {
        this.selector = s;
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The casts expect a Boolean first argument and a String second one. Any other type, or a
        // null Boolean being unboxed, throws at this point.
        boolean isRefresh = ((Boolean) o).booleanValue();
        String page = (String) o2;
        // Selector 0 runs the header callback and 1 the category callback. Any other value runs
        // the theater callback.
        switch (this.selector) {
            case 0:
                this.viewModel.onCategoryLoaded(isRefresh, page);
                // Every branch returns Unit.INSTANCE, so the caller never receives a value from
                // the view model.
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onCategoryRefreshed(isRefresh, page);
                return Unit.INSTANCE;
            default:
                this.viewModel.onCategoryLoadedMore(isRefresh, page);
                return Unit.INSTANCE;
        }
    }
}
