/*
 * Zero-argument action for MainActivity, selected by caseId, whose handler result is returned as
 * the function value.
 */
package com.alronor.emotionvalue.activity;

import kotlin.jvm.functions.Function0;

public final class MainActivitySupplier implements Function0 {
    public final int caseId;
    public final MainActivity activity;

    public MainActivitySupplier(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 is the sign-in back-button action and 1 opens the certificate screen. Any other value
        // handles an app config change.
        switch (caseId) {
            case 0:
                return MainActivity.showSignInBackButtonAction(this.activity);
            case 1:
                return MainActivity.openCertificateActivityAction(this.activity);
            default:
                return MainActivity.onAppConfigChangedAction(this.activity);
        }
    }
}
