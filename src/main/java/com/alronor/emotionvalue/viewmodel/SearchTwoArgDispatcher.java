/*
 * Delivers two-argument search history results to SearchViewModel and returns the handler's
 * result. Index 0 is for loaded history and any other index for cleared history.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.search.SearchHistoryResponse;

import kotlin.jvm.functions.Function2;

public final class SearchTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final SearchViewModel viewModel;

    public SearchTwoArgDispatcher(SearchViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        SearchViewModel viewModel = this.viewModel;
        switch (caseIndex) {
            case 0:
                return SearchViewModel.onHistoryLoaded(viewModel, (SearchHistoryResponse) data, (String) message);
            default:
                // Clearing passes data uncast, so any payload is accepted, while loading requires
                // a SearchHistoryResponse.
                return SearchViewModel.onHistoryCleared(viewModel, data, (String) message);
        }
    }
}
