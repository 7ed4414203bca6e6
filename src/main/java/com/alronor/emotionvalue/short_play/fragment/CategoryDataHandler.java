/*
 * One Function1 class serves four LiveData observers of ShortPlayCategoryFragment, with each
 * instance bound to one fragment method by caseId.
 */
package com.alronor.emotionvalue.short_play.fragment;

import com.alronor.emotionvalue.event.livedata.LiveDataEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Routes LiveData results to the ShortPlayCategoryFragment handler selected by caseId. */
public final class CategoryDataHandler implements Function1 {
    /**
     * 0 is the header list, 1 the main list and 2 the header details; any other value is an error
     * event.
     */
    public final int caseId;
    public final ShortPlayCategoryFragment fragment;

    public CategoryDataHandler(ShortPlayCategoryFragment shortPlayCategoryFragment, int i) {
        this.caseId = i;
        this.fragment = shortPlayCategoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        ShortPlayCategoryFragment shortPlayCategoryFragment = this.fragment;
        // These cases call instance methods and every branch returns Unit.INSTANCE, so anything
        // the fragment methods return is dropped.
        switch (i) {
            case 0:
                shortPlayCategoryFragment.onHeaderListLoaded((List) obj);
                return Unit.INSTANCE;
            case 1:
                shortPlayCategoryFragment.onListChanged((List) obj);
                return Unit.INSTANCE;
            case 2:
                shortPlayCategoryFragment.onHeaderDetailsLoaded((List) obj);
                return Unit.INSTANCE;
            default:
                shortPlayCategoryFragment.onErrorEvent((LiveDataEvent) obj);
                return Unit.INSTANCE;
        }
    }
}
