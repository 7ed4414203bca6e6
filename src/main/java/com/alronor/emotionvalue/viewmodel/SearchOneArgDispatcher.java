/*
 * Passes a String error message from search requests to one of three SearchViewModel static
 * handlers for history load, history clear or suggestions, chosen by the stored case index.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SearchOneArgDispatcher implements Function1 {
    public final int caseIndex;
    public final SearchViewModel viewModel;

    public SearchOneArgDispatcher(SearchViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        SearchViewModel viewModel = this.viewModel;
        // One cast serves all branches, and index 2 or any unlisted index reaches the suggestions
        // error handler.
        String message = (String) value;
        switch (caseIndex) {
            case 0:
                return SearchViewModel.onLoadHistoryError(viewModel, message);
            case 1:
                return SearchViewModel.onClearHistoryError(viewModel, message);
            default:
                return SearchViewModel.onSuggestionsError(viewModel, message);
        }
    }
}
