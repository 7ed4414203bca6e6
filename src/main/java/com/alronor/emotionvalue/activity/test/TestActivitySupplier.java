/*
 * Turns each TestActivity debug action into a no-argument Kotlin function, so every entry in a
 * list of test actions can hold one callable. One class covers thirty handlers. The int kind
 * chosen at construction is the only difference between instances, and invoke returns whatever the
 * chosen handler returns.
 */
package com.alronor.emotionvalue.activity.test;

import kotlin.jvm.functions.Function0;

public final class TestActivitySupplier implements Function0 {
    /**
     * The explicit cases cover 0 to 28. navigateHome has no number of its own and runs for any
     * other value, for example 29 or -1.
     */
    public final int kind;
    public final TestActivity activity;

    public TestActivitySupplier(TestActivity testActivity, int i) {
        this.kind = i;
        this.activity = testActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TestActivity.onShortLinkUpdateClicked(this.activity);
            case 1:
                return TestActivity.requestMorePhotosPermission(this.activity);
            case 2:
                return TestActivity.openPhotoPickerDemo(this.activity);
            case 3:
                return TestActivity.openPhotoPickerDemo2(this.activity);
            case 4:
                return TestActivity.openFaceTest(this.activity);
            case 5:
                return TestActivity.onCreditLimitClicked(this.activity);
            // Kind 6 opens the credit-insufficient test; its reorder follow-up is kind 4 in
            // TestActivityValueSupplier.
            case 6:
                return TestActivity.onCreditInsufficientClicked(this.activity);
            case 7:
                return TestActivity.onInvoicePreviewClicked(this.activity);
            case 8:
                return TestActivity.onConfigDebugClicked(this.activity);
            case 9:
                return TestActivity.openBadge(this.activity);
            case 10:
                return TestActivity.openFriendPayInvite(this.activity);
            case 11:
                return TestActivity.onForceUpdateClicked(this.activity);
            case 12:
                return TestActivity.openPendingCredit(this.activity);
            case 13:
                return TestActivity.openRepayment(this.activity);
            // Kinds 14 to 19 are the notification checks: push settings, the permission request,
            // resetting the test flags, the settings guide and two push tests.
            case 14:
                return TestActivity.checkPushSettings(this.activity);
            case 15:
                return TestActivity.requestNotificationPermission(this.activity);
            case 16:
                return TestActivity.resetNotificationTestFlags(this.activity);
            case 17:
                return TestActivity.openOppoSettingsGuide(this.activity);
            case 18:
                return TestActivity.testOrderDetailPush(this.activity);
            case 19:
                return TestActivity.testCreditBillPush(this.activity);
            // Kinds 20 and 21 open the two popup variants. Their close, image and view callbacks
            // are kinds 2, 3, 7 and 8 in TestActivityValueSupplier.
            case 20:
                return TestActivity.onWithoutButtonPopupClicked(this.activity);
            case 21:
                return TestActivity.onWithButtonPopupClicked(this.activity);
            case 22:
                return TestActivity.onNormalUpdateClicked(this.activity);
            // Kind 23 opens credit usage; the matching confirm handler is the default branch of
            // TestActivityValueSupplier.
            case 23:
                return TestActivity.onCreditUsageClicked(this.activity);
            case 24:
                return TestActivity.openCreditRecord(this.activity);
            case 25:
                return TestActivity.finishActivity(this.activity);
            // Kinds 26 to 28 open the two login screens and the bind phone dialog.
            case 26:
                return TestActivity.openAccountLogin(this.activity);
            case 27:
                return TestActivity.openSmsLogin(this.activity);
            case 28:
                return TestActivity.openBindPhoneDialog(this.activity);
            default:
                return TestActivity.navigateHome(this.activity);
        }
    }
}
