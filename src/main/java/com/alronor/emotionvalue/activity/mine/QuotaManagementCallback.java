/*
 * Turns a one-argument Kotlin function call into one of two instance handlers on the quota
 * management screen, selected by the id fixed at construction. Both branches return Unit.INSTANCE,
 * so nothing the handlers produce reaches the caller.
 */
package com.alronor.emotionvalue.activity.mine;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuotaManagementCallback implements Function1 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final QuotaManagementActivity activity;

    public QuotaManagementCallback(QuotaManagementActivity quotaManagementActivity, int i) {
        this.id = i;
        this.activity = quotaManagementActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        QuotaManagementActivity quotaManagementActivity = this.activity;
        // Id 0 expects an error String. Every other id expects the shop List, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                quotaManagementActivity.onBindShopError((String) obj);
                return Unit.INSTANCE;
            default:
                quotaManagementActivity.onShopListChanged((List) obj);
                return Unit.INSTANCE;
        }
    }
}
