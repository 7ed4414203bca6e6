/*
 * Exposes two two-argument callbacks of LogisticsActivity as a Function2, each taking a value and
 * a String message. caseId 0 treats the value as a List for onTrackListLoaded, and any other id
 * treats it as an ExpressTrackResponse for onExpressTrackLoaded. The handler's result is returned
 * unchanged.
 */
package com.alronor.emotionvalue.activity.order;

import com.alronor.emotionvalue.bean.logistics.ExpressTrackResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LogisticsFunction2 implements Function2 {
    public final int caseId;
    public final LogisticsActivity activity;

    public LogisticsFunction2(LogisticsActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object message) {
        int caseId = this.caseId;
        LogisticsActivity activity = this.activity;
        switch (caseId) {
            case 0:
                return LogisticsActivity.onTrackListLoaded(activity, (List) value, (String) message);
            default:
                return LogisticsActivity.onExpressTrackLoaded(activity, (ExpressTrackResponse) value, (String) message);
        }
    }
}
