/*
 * Serves as the error callback using the same two codes as the success handler. It passes the
 * message string to the query or certification error method of the stored activity.
 */
package com.alronor.emotionvalue.activity.certificate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Error callback that forwards to the {@link CreditEvaluationActivity} handler chosen by {@code action}. */
public final class CreditEvaluationStringHandler implements Function1 {
    public final int action;
    public final CreditEvaluationActivity activity;

    public CreditEvaluationStringHandler(CreditEvaluationActivity creditEvaluationActivity, int action) {
        this.action = action;
        this.activity = creditEvaluationActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int action = this.action;
        CreditEvaluationActivity creditEvaluationActivity = this.activity;
        // The cast happens before the switch, so a non-String argument fails for every code, while
        // null still reaches the handler.
        String str = (String) value;
        switch (action) {
            case 0:
                creditEvaluationActivity.onCreditQueryError(str);
                return Unit.INSTANCE;
            default:
                creditEvaluationActivity.onCertificationError(str);
                return Unit.INSTANCE;
        }
    }
}
