package com.alronor.emotionvalue.activity.mine.list;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Routes both two-argument callbacks of ListLocationInfoActivity. caseId 0 reaches onListLoaded,
 * and any other id reaches onDaysSelected, where a non-Integer value throws ClassCastException.
 */
public final class ListLocationInfoFunction2 implements Function2 {
    public final int caseId;
    public final ListLocationInfoActivity activity;

    public ListLocationInfoFunction2(ListLocationInfoActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object message) {
        int caseId = this.caseId;
        ListLocationInfoActivity activity = this.activity;
        switch (caseId) {
            case 0:
                activity.onListLoaded((List) value, (String) message);
                return Unit.INSTANCE;
            default:
                activity.onDaysSelected((Integer) value, (String) message);
                return Unit.INSTANCE;
        }
    }
}
