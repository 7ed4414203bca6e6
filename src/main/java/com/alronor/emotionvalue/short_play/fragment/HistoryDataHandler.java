/*
 * One Function1 class serves three LiveData observers of ShortPlayHistoryFragment. Each instance
 * is bound by caseId to one static handler, whose result is returned unchanged.
 */
package com.alronor.emotionvalue.short_play.fragment;

import com.alronor.emotionvalue.event.livedata.LiveDataEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Routes LiveData results to the ShortPlayHistoryFragment handler selected by caseId. */
public final class HistoryDataHandler implements Function1 {
    /**
     * 0 expects the history list, 1 the details list, and any other value a LiveDataEvent for
     * errors; a mismatched argument throws a ClassCastException.
     */
    public final int caseId;
    public final ShortPlayHistoryFragment fragment;

    public HistoryDataHandler(ShortPlayHistoryFragment shortPlayHistoryFragment, int i) {
        this.caseId = i;
        this.fragment = shortPlayHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        ShortPlayHistoryFragment shortPlayHistoryFragment = this.fragment;
        switch (i) {
            case 0:
                return ShortPlayHistoryFragment.onListLoaded(shortPlayHistoryFragment, (List) obj);
            case 1:
                return ShortPlayHistoryFragment.onDetailsLoaded(shortPlayHistoryFragment, (List) obj);
            default:
                return ShortPlayHistoryFragment.onErrorEvent(shortPlayHistoryFragment, (LiveDataEvent) obj);
        }
    }
}
