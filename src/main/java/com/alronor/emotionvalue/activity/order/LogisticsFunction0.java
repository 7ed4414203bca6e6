/*
 * Exposes two no-argument actions of LogisticsActivity as a Function0. caseId 0 runs onFirstAction
 * and any other id runs onSecondAction, each given the stored activity, and invoke returns that
 * method's result.
 */
package com.alronor.emotionvalue.activity.order;

import kotlin.jvm.functions.Function0;

public final class LogisticsFunction0 implements Function0 {
    public final int caseId;
    public final LogisticsActivity activity;

    public LogisticsFunction0(LogisticsActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseId = this.caseId;
        LogisticsActivity activity = this.activity;
        switch (caseId) {
            case 0:
                return LogisticsActivity.onFirstAction(activity);
            default:
                return LogisticsActivity.onSecondAction(activity);
        }
    }
}
