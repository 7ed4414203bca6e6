/*
 * Turns one Boolean callback into a call on one of three static ApplyBusinessActivity handlers.
 * The handler is chosen by the caseId fixed at construction, so one class can back several
 * different Function1 listeners on the same activity.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function1;

public final class ApplyBusinessBooleanFunction implements Function1 {
    /**
     * Picks the handler: 0 is the submitting state, 1 is the code-sent state, and any other value,
     * including negatives, is submit success.
     */
    public final int caseId;
    public final ApplyBusinessActivity activity;

    public ApplyBusinessBooleanFunction(ApplyBusinessActivity applyBusinessActivity, int caseId) {
        this.caseId = caseId;
        this.activity = applyBusinessActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        // The cast runs before the switch, so a non-Boolean argument throws ClassCastException
        // whatever the caseId. A null reaches the handler unchanged.
        Boolean flag = (Boolean) value;
        switch (caseId) {
            case 0:
                return ApplyBusinessActivity.onSubmittingChanged(this.activity, flag);
            case 1:
                return ApplyBusinessActivity.onCodeSent(this.activity, flag);
            default:
                return ApplyBusinessActivity.onSubmitSucceeded(this.activity, flag);
        }
    }
}
