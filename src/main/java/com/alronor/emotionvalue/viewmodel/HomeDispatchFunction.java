/*
 * Wraps a HomeViewModel and an index so that one Function2 object can stand in for either of two
 * HomeViewModel static handlers, chosen on each invoke call.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function2;

public final class HomeDispatchFunction implements Function2 {
    public final int index;
    public final HomeViewModel viewModel;

    public HomeDispatchFunction(HomeViewModel homeViewModel, int i) {
        this.index = i;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        HomeViewModel homeViewModel = this.viewModel;
        // Any nonzero index selects the error handler, not only 1. Index 0 selects the success
        // handler, and its first argument is passed on without a cast.
        if (i != 0) {
            return HomeViewModel.onSignError$lambda4$lambda3(homeViewModel, (Integer) obj, (String) obj2);
        }
        return HomeViewModel.onSignSuccess$lambda1$lambda0(homeViewModel, obj, (String) obj2);
    }
}
