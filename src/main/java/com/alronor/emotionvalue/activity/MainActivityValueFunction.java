/*
 * One-argument callback feeding MainActivity handlers. Cases 0 and 2 expect an Integer, for the
 * sign-in countdown and the bottom tab. Case 1 expects a Boolean certification switch.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function1;

public final class MainActivityValueFunction implements Function1 {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityValueFunction(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A value of the wrong type for the chosen case throws ClassCastException at the cast.
        switch (caseId) {
            case 0:
                return MainActivity.updateSignInCountdown(this.activity, (Integer) value);
            case 1:
                return MainActivity.handleCertificationSwitch(this.activity, (Boolean) value);
            default:
                return MainActivity.onBottomTabSelected(this.activity, (Integer) value);
        }
    }
}
