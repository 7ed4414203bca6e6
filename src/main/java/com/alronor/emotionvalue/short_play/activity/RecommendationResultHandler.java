/*
 * One Function1 class serves three observers of ShortPlayRecommendationActivity, with each
 * instance fixed to one static handler by the caseId given at construction.
 */
package com.alronor.emotionvalue.short_play.activity;

import com.alronor.emotionvalue.event.livedata.LiveDataEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Routes LiveData results to the ShortPlayRecommendationActivity handler selected by caseId. */
public final class RecommendationResultHandler implements Function1 {
    /**
     * 0 selects error events, 1 list data, and any other value, including negatives, detail
     * loading.
     */
    public final int caseId;
    public final ShortPlayRecommendationActivity activity;

    public RecommendationResultHandler(ShortPlayRecommendationActivity shortPlayRecommendationActivity, int i) {
        this.caseId = i;
        this.activity = shortPlayRecommendationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        ShortPlayRecommendationActivity shortPlayRecommendationActivity = this.activity;
        // The argument is cast to the type the chosen handler expects, so an observer must be
        // paired with the matching caseId or a ClassCastException is thrown. The handler's return
        // value is passed back unchanged.
        switch (i) {
            case 0:
                return ShortPlayRecommendationActivity.onErrorEvent(shortPlayRecommendationActivity, (LiveDataEvent) obj);
            case 1:
                return ShortPlayRecommendationActivity.handleListData(shortPlayRecommendationActivity, (List) obj);
            default:
                return ShortPlayRecommendationActivity.onShortPlayDetailsLoaded(shortPlayRecommendationActivity, (List) obj);
        }
    }
}
