/*
 * Wraps four String callbacks of LogisticsActivity as a Function1, picking one by caseId and
 * returning its result unchanged.
 */
package com.alronor.emotionvalue.activity.order;

import kotlin.jvm.functions.Function1;

public final class LogisticsFunction1 implements Function1 {
    public final int caseId;
    public final LogisticsActivity activity;

    public LogisticsFunction1(LogisticsActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        LogisticsActivity activity = this.activity;
        // This cast runs before the switch, so a non-String value throws ClassCastException
        // whatever the id, while null still reaches the handler.
        String str = (String) value;
        switch (caseId) {
            case 0:
                return LogisticsActivity.onFirstMessage(activity, str);
            case 1:
                return LogisticsActivity.onSecondMessage(activity, str);
            case 2:
                return LogisticsActivity.onThirdMessage(activity, str);
            // Ids 3 and above, and negative ids, all call onFourthMessage.
            default:
                return LogisticsActivity.onFourthMessage(activity, str);
        }
    }
}
