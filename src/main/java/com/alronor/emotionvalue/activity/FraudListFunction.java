/*
 * Wraps two FraudListActivity callbacks as a one-argument Kotlin function. Mode 0 passes an
 * Integer to the image handler, any other mode passes a String to the notice error handler, and an
 * argument of the wrong type fails with ClassCastException.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function1;

public final class FraudListFunction implements Function1 {
    public final FraudListActivity activity;
    public final int mode;

    public FraudListFunction(FraudListActivity fraudListActivity, int i) {
        this.mode = i;
        this.activity = fraudListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return FraudListActivity.onImageClick(this.activity, (Integer) obj);
            default:
                return FraudListActivity.onNoticeError(this.activity, (String) obj);
        }
    }
}
