/*
 * A second no-argument function wrapper over TestActivity that covers ten more handlers, mostly
 * follow-ups such as popup closes and confirmations. The kind passed to the constructor chooses
 * the handler.
 */
package com.alronor.emotionvalue.activity.test;

import kotlin.jvm.functions.Function0;

public final class TestActivityValueSupplier implements Function0 {
    public final int kind;
    public final TestActivity activity;

    public TestActivityValueSupplier(TestActivity testActivity, int i) {
        this.kind = i;
        this.activity = testActivity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 8 are explicit. onCreditUsageConfirmed has no number of its own and runs for
        // 9 or any other value outside that range.
        switch (this.kind) {
            case 0:
                return TestActivity.openCertificate(this.activity);
            case 1:
                return TestActivity.pickPhotos(this.activity);
            case 2:
                return TestActivity.onWithButtonViewClicked(this.activity);
            case 3:
                return TestActivity.onWithButtonPopupClosed(this.activity);
            case 4:
                return TestActivity.onCreditInsufficientReorder(this.activity);
            case 5:
                return TestActivity.openPlatformService(this.activity);
            case 6:
                return TestActivity.openSelectShopForLimit(this.activity);
            case 7:
                return TestActivity.onWithoutButtonImageClicked(this.activity);
            case 8:
                return TestActivity.onWithoutButtonPopupClosed(this.activity);
            default:
                return TestActivity.onCreditUsageConfirmed(this.activity);
        }
    }
}
