/*
 * Routes two-argument (data, message) callbacks from home screen requests into seven
 * HomeMallViewModel static handlers. The handler is chosen by the case index given at
 * construction, and its result is returned.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.home.BalanceInfo;
import com.alronor.emotionvalue.bean.home.HomeResponse;
import com.alronor.emotionvalue.bean.message.MessageListResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HomeMallTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final HomeMallViewModel viewModel;

    public HomeMallTwoArgDispatcher(HomeMallViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        HomeMallViewModel viewModel = this.viewModel;
        // Each branch casts data to the type its handler needs, and the message is a String in
        // every case.
        switch (caseIndex) {
            case 0:
                return HomeMallViewModel.onCategoryListLoaded(viewModel, (List) data, (String) message);
            case 1:
                return HomeMallViewModel.onBalanceInfoLoaded(viewModel, (BalanceInfo) data, (String) message);
            case 2:
                return HomeMallViewModel.onHomeMessagePopupLoaded(viewModel, (MessageListResponse) data, (String) message);
            case 3:
                // The sign success handler receives data uncast, so any payload type is accepted
                // here.
                return HomeMallViewModel.onSignSuccess(viewModel, data, (String) message);
            case 4:
                // On a sign error the first argument is an Integer rather than a response object.
                // A null passes this cast unchanged.
                return HomeMallViewModel.onSignError(viewModel, (Integer) data, (String) message);
            case 5:
                return HomeMallViewModel.onHomeDataLoaded(viewModel, (HomeResponse) data, (String) message);
            default:
                // Index 6 and any unlisted index fall through to the notice list handler.
                return HomeMallViewModel.onNoticeListLoaded(viewModel, (List) data, (String) message);
        }
    }
}
