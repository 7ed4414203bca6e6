/*
 * Binds a search keyword to a SearchViewModel and forwards two-argument callbacks to it, with the
 * branch decided by which constructor built the instance.
 */
package com.alronor.emotionvalue.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchKeywordTwoArgDispatcher implements Function2 {
    public final int caseIndex;
    public final String keyword;
    public final SearchViewModel viewModel;

    /**
     * Keyword first selects case 0, the product history added handler.
     */
    public SearchKeywordTwoArgDispatcher(String keyword, SearchViewModel viewModel) {
        this.caseIndex = 0;
        this.keyword = keyword;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object message) {
        int caseIndex = this.caseIndex;
        String keyword = this.keyword;
        SearchViewModel viewModel = this.viewModel;
        switch (caseIndex) {
            case 0:
                // The view model is passed both as receiver and as an argument, and data is left
                // uncast.
                viewModel.onProductHistoryAdded(keyword, viewModel, data, (String) message);
                return Unit.INSTANCE;
            default:
                viewModel.onSuggestionsLoaded(keyword, (List) data, (String) message);
                return Unit.INSTANCE;
        }
    }

    /**
     * View model first selects case 1, which casts data to a List of suggestions. Swapping
     * argument order changes the branch.
     */
    public SearchKeywordTwoArgDispatcher(SearchViewModel viewModel, String keyword) {
        this.caseIndex = 1;
        this.viewModel = viewModel;
        this.keyword = keyword;
    }
}
