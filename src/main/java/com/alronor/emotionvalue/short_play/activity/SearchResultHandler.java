/*
 * One Function1 class serves the LiveData observers and a popup callback of
 * ShortPlaySearchActivity, with caseId fixing which static handler an instance calls. Each case
 * casts its argument to that handler's type and returns the handler's result unchanged.
 */
package com.alronor.emotionvalue.short_play.activity;

import com.lxj.xpopup.core.BasePopupView;
import com.alronor.emotionvalue.event.livedata.LiveDataEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Routes callbacks to the ShortPlaySearchActivity handler selected by caseId. */
public final class SearchResultHandler implements Function1 {
    /**
     * Cases 0 to 4 carry lists: recommendations, hints, suggestions, history and details. Cases 5
     * and 6 carry LiveDataEvent results for delete and errors. Any other value expects a
     * BasePopupView for confirming history deletion.
     */
    public final int caseId;
    public final ShortPlaySearchActivity activity;

    public SearchResultHandler(ShortPlaySearchActivity shortPlaySearchActivity, int i) {
        this.caseId = i;
        this.activity = shortPlaySearchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        ShortPlaySearchActivity shortPlaySearchActivity = this.activity;
        switch (i) {
            case 0:
                return ShortPlaySearchActivity.onRecommendationChanged(shortPlaySearchActivity, (List) obj);
            case 1:
                return ShortPlaySearchActivity.onHintsChanged(shortPlaySearchActivity, (List) obj);
            case 2:
                return ShortPlaySearchActivity.onSuggestionsChanged(shortPlaySearchActivity, (List) obj);
            case 3:
                return ShortPlaySearchActivity.onHistoryChanged(shortPlaySearchActivity, (List) obj);
            case 4:
                return ShortPlaySearchActivity.onDetailsLoaded(shortPlaySearchActivity, (List) obj);
            case 5:
                return ShortPlaySearchActivity.onDeleteResult(shortPlaySearchActivity, (LiveDataEvent) obj);
            case 6:
                return ShortPlaySearchActivity.onErrorEvent(shortPlaySearchActivity, (LiveDataEvent) obj);
            default:
                // Reached by every caseId outside 0 to 6, so a data observer paired with a wrong
                // id fails here with a ClassCastException.
                return ShortPlaySearchActivity.confirmDeleteHistory(shortPlaySearchActivity, (BasePopupView) obj);
        }
    }
}
