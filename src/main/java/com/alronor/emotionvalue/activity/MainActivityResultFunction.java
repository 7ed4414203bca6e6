/*
 * Delivers two-argument results to static MainActivity handlers. Case 0 takes an
 * UnreadCountResponse for the unread dots, and any other case takes a String certification status,
 * each with a String message.
 */
package com.alronor.emotionvalue.activity;

import com.alronor.emotionvalue.bean.message.UnreadCountResponse;

import kotlin.jvm.functions.Function2;

public final class MainActivityResultFunction implements Function2 {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityResultFunction(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // The message cast precedes the switch, so a non-String second argument fails before
        // either handler runs.
        String message = (String) second;
        switch (caseId) {
            case 0:
                return MainActivity.applyUnreadDotsResult(this.activity, (UnreadCountResponse) first, message);
            default:
                return MainActivity.onCertificationStatusResult(this.activity, (String) first, message);
        }
    }
}
