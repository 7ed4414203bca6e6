package com.alronor.emotionvalue.activity.mine.list;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Routes both two-argument callbacks of ListImgVideoActivity. caseId 0 reaches onListLoaded and
 * every other id reaches onDaysSelected, which requires value to be an Integer.
 */
public final class ListImgVideoFunction2 implements Function2 {
    public final int caseId;
    public final ListImgVideoActivity activity;

    public ListImgVideoFunction2(ListImgVideoActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object message) {
        int caseId = this.caseId;
        ListImgVideoActivity activity = this.activity;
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
