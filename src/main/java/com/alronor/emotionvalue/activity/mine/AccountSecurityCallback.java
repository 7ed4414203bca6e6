/*
 * Turns a two-argument Kotlin function call into one of four result handlers on the account
 * security screen. The id fixed at construction picks the handler. The first argument is cast to
 * that handler's value type and the second to String. Every branch returns Unit.INSTANCE, so the
 * object behaves as a Unit-returning Kotlin lambda.
 */
package com.alronor.emotionvalue.activity.mine;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountSecurityCallback implements Function2 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final AccountSecurityActivity activity;

    public AccountSecurityCallback(AccountSecurityActivity accountSecurityActivity, int i) {
        this.id = i;
        this.activity = accountSecurityActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        AccountSecurityActivity accountSecurityActivity = this.activity;
        // Ids 0, 1 and 2 pick fixed handlers. Every other id, negative or large, falls to
        // onRequestDone, which receives the first argument uncast.
        switch (i) {
            case 0:
                accountSecurityActivity.onListLoaded((List) obj, (String) obj2);
                return Unit.INSTANCE;
            case 1:
                accountSecurityActivity.onStatusLoaded((Boolean) obj, (String) obj2);
                return Unit.INSTANCE;
            case 2:
                accountSecurityActivity.onStatusChanged((Boolean) obj, (String) obj2);
                return Unit.INSTANCE;
            default:
                accountSecurityActivity.onRequestDone(obj, (String) obj2);
                return Unit.INSTANCE;
        }
    }
}
