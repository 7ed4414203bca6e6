/*
 * Feeds list updates into three SearchActivity handlers, one per mode: 0 for history, 1 for wanted
 * searches, and any other value for suggestions.
 */
package com.alronor.emotionvalue.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchListFunction implements Function1 {
    public final SearchActivity activity;
    public final int mode;

    public SearchListFunction(SearchActivity searchActivity, int i) {
        this.mode = i;
        this.activity = searchActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so every mode requires a List argument, while null
        // passes through the cast unchanged.
        List list = (List) obj;
        switch (this.mode) {
            case 0:
                return SearchActivity.onHistoryChanged(this.activity, list);
            case 1:
                return SearchActivity.onWantSearchChanged(this.activity, list);
            default:
                return SearchActivity.onSuggestionsChanged(this.activity, list);
        }
    }
}
