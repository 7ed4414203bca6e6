/*
 * Adapts a Kotlin Function2 by unpacking a Boolean and a String and passing them, along with the
 * held view model, to a static ShortPlayHistoryViewModel method. It returns whatever that method
 * returns.
 */
package com.alronor.emotionvalue.short_play.view_model;

import kotlin.jvm.functions.Function2;

public final class HistoryInvoker implements Function2 {
    public final int selector;
    public final ShortPlayHistoryViewModel viewModel;

    public HistoryInvoker(ShortPlayHistoryViewModel vm, int s) {
        this.selector = s;
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        boolean isRefresh = ((Boolean) o).booleanValue();
        String page = (String) o2;
        // Selector 0 calls onHistoryLoaded, and every other value, not only 1, calls
        // onHistoryUpdated.
        switch (this.selector) {
            case 0:
                return ShortPlayHistoryViewModel.onHistoryLoaded(this.viewModel, isRefresh, page);
            default:
                return ShortPlayHistoryViewModel.onHistoryUpdated(this.viewModel, isRefresh, page);
        }
    }
}
