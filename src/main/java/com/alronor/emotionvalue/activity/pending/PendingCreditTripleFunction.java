/*
 * Adapts two three-argument PendingCreditActivity static callbacks to Kotlin's Function3, holding
 * the activity so callers supply only the three values.
 */
package com.alronor.emotionvalue.activity.pending;

import kotlin.jvm.functions.Function3;

public final class PendingCreditTripleFunction implements Function3 {

    public final int type;
    public final PendingCreditActivity activity;

    public PendingCreditTripleFunction(PendingCreditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Type 0 expects Boolean, String, String for the add-card result; every other type expects
        // three Strings for the chosen payment method.
        switch (this.type) {
            case 0: return PendingCreditActivity.onAddBankCardResult(
                    this.activity, (Boolean) first, (String) second,
                    (String) third);
            default: return PendingCreditActivity.onPaymentMethodSelected(
                    this.activity, (String) first, (String) second,
                    (String) third);
        }
    }
}
