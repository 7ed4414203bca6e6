/*
 * One Function1 class serves three LiveData observers of ShortPlaySearchResultActivity, with each
 * instance bound to one static handler by caseId.
 */
package com.alronor.emotionvalue.short_play.activity;

import com.alronor.emotionvalue.event.livedata.LiveDataEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Routes LiveData results to the ShortPlaySearchResultActivity handler selected by caseId. */
public final class SearchResultListHandler implements Function1 {
    /**
     * 0 expects the search result list, 1 the details list, and any other value a LiveDataEvent
     * for error handling.
     */
    public final int caseId;
    public final ShortPlaySearchResultActivity activity;

    public SearchResultListHandler(ShortPlaySearchResultActivity shortPlaySearchResultActivity, int i) {
        this.caseId = i;
        this.activity = shortPlaySearchResultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        ShortPlaySearchResultActivity shortPlaySearchResultActivity = this.activity;
        // The cast happens inside each case, so a mismatched argument fails only when that case
        // runs.
        switch (i) {
            case 0:
                return ShortPlaySearchResultActivity.onSearchResultsChanged(shortPlaySearchResultActivity, (List) obj);
            case 1:
                return ShortPlaySearchResultActivity.onDetailsLoaded(shortPlaySearchResultActivity, (List) obj);
            default:
                return ShortPlaySearchResultActivity.handleErrorEvent(shortPlaySearchResultActivity, (LiveDataEvent) obj);
        }
    }
}
