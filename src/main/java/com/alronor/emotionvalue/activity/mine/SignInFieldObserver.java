package com.alronor.emotionvalue.activity.mine;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One-argument observer for SignInActivity fields.
 */
public final class SignInFieldObserver implements Function1 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final SignInActivity activity;

    public SignInFieldObserver(SignInActivity signInActivity, int i) {
        this.id = i;
        this.activity = signInActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        SignInActivity signInActivity = this.activity;
        // Ids 0 to 2 expect Integer values for current points, sign-in days and tomorrow's points.
        // Any other id expects a List. Values stay boxed, so null reaches the handler.
        switch (i) {
            case 0:
                return SignInActivity.onCurrentPointsChanged(signInActivity, (Integer) obj);
            case 1:
                return SignInActivity.onSignDaysChanged(signInActivity, (Integer) obj);
            case 2:
                return SignInActivity.onTomorrowPointsChanged(signInActivity, (Integer) obj);
            default:
                return SignInActivity.onActivityListChanged(signInActivity, (List) obj);
        }
    }
}
