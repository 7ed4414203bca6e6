/*
 * Turns one Boolean callback into a call on one of three static BrandEntryActivity handlers. The
 * caseId stored at construction picks the handler, and the handler's return value is handed back
 * as the function result.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function1;

public final class BrandEntryBooleanFunction implements Function1 {
    /**
     * 0 is submitting and 1 is code-sent. Any other value goes to submit success.
     */
    public final int caseId;
    public final BrandEntryActivity activity;

    public BrandEntryBooleanFunction(BrandEntryActivity brandEntryActivity, int caseId) {
        this.caseId = caseId;
        this.activity = brandEntryActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        // A non-Boolean argument throws here, before any handler runs.
        Boolean flag = (Boolean) value;
        switch (caseId) {
            case 0:
                return BrandEntryActivity.onSubmittingChanged(this.activity, flag);
            case 1:
                return BrandEntryActivity.onCodeSentChanged(this.activity, flag);
            default:
                return BrandEntryActivity.onSubmitSucceeded(this.activity, flag);
        }
    }
}
