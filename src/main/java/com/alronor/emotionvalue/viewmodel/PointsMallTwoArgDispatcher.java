/*
 * Routes two-argument success callbacks into PointsMallViewModel for product lists, user integral
 * data or friends' product lists, chosen by the stored case index.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.signin.UserIntegralResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class PointsMallTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final PointsMallViewModel viewModel;

    public PointsMallTwoArgDispatcher(PointsMallViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        // The switch reads the field directly. Index 0 and the default expect a List, index 1 a
        // UserIntegralResponse, and message is a String in every branch.
        switch (this.caseIndex) {
            case 0:
                return PointsMallViewModel.onProductListSuccess(this.viewModel, (List) data, (String) message);
            case 1:
                return PointsMallViewModel.onUserIntegralSuccess(this.viewModel, (UserIntegralResponse) data, (String) message);
            default:
                return PointsMallViewModel.onFriendsProductListSuccess(this.viewModel, (List) data, (String) message);
        }
    }
}
