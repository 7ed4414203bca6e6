package com.alronor.emotionvalue.activity.mine;

import java.util.List;

import kotlin.Unit;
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
        // Any other id expects a List. The handlers take non-null values, so null throws
        // NullPointerException before a handler runs.
        switch (i) {
            case 0:
                signInActivity.onCurrentPointsChanged((Integer) obj);
                return Unit.INSTANCE;
            case 1:
                signInActivity.onSignDaysChanged((Integer) obj);
                return Unit.INSTANCE;
            case 2:
                signInActivity.onTomorrowPointsChanged((Integer) obj);
                return Unit.INSTANCE;
            default:
                signInActivity.onActivityListChanged((List) obj);
                return Unit.INSTANCE;
        }
    }
}
