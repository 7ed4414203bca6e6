package com.alronor.emotionvalue.short_play.view_model;

import kotlin.jvm.functions.Function2;

/**
 * Function2 adapter: the first argument must be a Boolean, the second a String. A null first
 * argument throws when unboxed.
 */
public final class CategoryInvoker implements Function2 {
    public final int selector;
    public final ShortPlayCategoryViewModel viewModel;

    public CategoryInvoker(ShortPlayCategoryViewModel vm, int s) {
        this.selector = s;
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        boolean isRefresh = ((Boolean) o).booleanValue();
        String page = (String) o2;
        // Selector 0 loads and 1 refreshes. Any other value loads more.
        switch (this.selector) {
            case 0:
                return ShortPlayCategoryViewModel.onCategoryLoaded(this.viewModel, isRefresh, page);
            case 1:
                return ShortPlayCategoryViewModel.onCategoryRefreshed(this.viewModel, isRefresh, page);
            default:
                return ShortPlayCategoryViewModel.onCategoryLoadedMore(this.viewModel, isRefresh, page);
        }
    }
}
