/*
 * Adapts a Kotlin Function2 to ShortPlaySearchViewModel's static callbacks. The selector chooses
 * one of five targets, each argument is cast to the type that target expects, and the call's
 * result is returned.
 */
package com.alronor.emotionvalue.short_play.view_model;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SearchInvoker implements Function2 {
    public final int selector;
    public final ShortPlaySearchViewModel viewModel;

    public SearchInvoker(ShortPlaySearchViewModel vm, int s) {
        this.selector = s;
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Selectors 0 to 2 read a Boolean and a String. Selector 3 passes the first argument
        // uncast along with a String keyword. Selector 4, and any other value, expects a List and
        // a String. A mismatched type throws ClassCastException in the chosen case.
        switch (this.selector) {
            case 0:
                return ShortPlaySearchViewModel.onSearchLoaded(this.viewModel, (Boolean) o, (String) o2);
            case 1:
                return ShortPlaySearchViewModel.onSearchRefreshed(this.viewModel, (Boolean) o, (String) o2);
            case 2:
                return ShortPlaySearchViewModel.onSearchLoadedMore(this.viewModel, (Boolean) o, (String) o2);
            case 3:
                String kw = (String) o2;
                return ShortPlaySearchViewModel.onSearchItemResult(this.viewModel, o, kw);
            default:
                List items = (List) o;
                String keyword2 = (String) o2;
                return ShortPlaySearchViewModel.onSearchListResult(this.viewModel, items, keyword2);
        }
    }
}
