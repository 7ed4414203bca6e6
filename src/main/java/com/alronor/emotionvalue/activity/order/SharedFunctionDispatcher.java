/*
 * Acts as one Kotlin one-argument function object for thirty separate static callbacks across
 * order, pending-credit, report, settings, test, DAO and dialog classes, with the type fixed at
 * construction choosing which one runs. It holds no reference to any screen, so each target is
 * static and gets everything it needs through the single argument. invoke casts that argument to
 * the kind the chosen target takes and returns whatever the target returns, unchanged.
 */
package com.alronor.emotionvalue.activity.order;

import androidx.sqlite.SQLiteConnection;

import com.alronor.emotionvalue.activity.pending.PendingCreditActivity;
import com.alronor.emotionvalue.activity.report.ReportActivity;
import com.alronor.emotionvalue.activity.setting.BankCardManagerActivity;
import com.alronor.emotionvalue.activity.setting.BuyoutSendSettingsActivity;
import com.alronor.emotionvalue.activity.setting.FeedbackActivity;
import com.alronor.emotionvalue.activity.setting.PaySettingsActivity;
import com.alronor.emotionvalue.activity.test.TestFaceActivity;
import com.alronor.emotionvalue.database.dao.UserDao_Impl;
import com.alronor.emotionvalue.dialog.ProductSpecDialog;

import kotlin.jvm.functions.Function1;

public final class SharedFunctionDispatcher implements Function1 {

    /**
     * Final, so one instance always calls the same method.
     */
    public final int type;

    public SharedFunctionDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts value before the call, so a value of another runtime type throws
        // ClassCastException; the type number and the argument kind must match, e.g. type 11 needs
        // a Boolean and type 18 a SQLiteConnection.
        switch (this.type) {
            // Types 0 to 17 take either a String message or a Boolean flag, as each case's cast
            // shows, and go to activity-level static callbacks.
            case 0: return OrderDetailActivity.onResumeLoadError((String) value);
            case 1: return OrderDetailActivity.onPayTypeNoOp((String) value);
            case 2: return PendingCreditActivity.onAntPayStageCreateError((String) value);
            case 3: return PendingCreditActivity.onAntPayStageLoadError((String) value);
            case 4: return PendingCreditActivity.onPendingOrdersError((String) value);
            case 5: return PendingCreditActivity.onFriendPayError((String) value);
            case 6: return ReportActivity.onUploadSuccess((String) value);
            case 7: return ReportActivity.showUploadError((String) value);
            case 8: return ReportActivity.showSubmitError((String) value);
            case 9: return BankCardManagerActivity.onDeleteBankCardError((String) value);
            case 10: return BuyoutSendSettingsActivity.onOpenOrCloseError((String) value);
            case 11: return BuyoutSendSettingsActivity.ignoreStatusResult((Boolean) value);
            case 12: return FeedbackActivity.onSubmitError((String) value);
            case 13: return FeedbackActivity.onShopListError((String) value);
            case 14: return PaySettingsActivity.onBuyoutStatusLoading((Boolean) value);
            case 15: return PaySettingsActivity.onBuyoutSendStatusError((String) value);
            case 16: return TestFaceActivity.onFaceAuthLoadingChanged((Boolean) value);
            case 17: return TestFaceActivity.onFaceAuthError((String) value);
            // Types 18 to 27 each hand a SQLiteConnection to a UserDao_Impl static query or delete
            // method and return its result to the caller as is.
            case 18: return UserDao_Impl.queryVerifiedUsers((SQLiteConnection) value);
            case 19: return UserDao_Impl.queryUserStatistics((SQLiteConnection) value);
            case 20: return UserDao_Impl.queryUserCount((SQLiteConnection) value);
            case 21: return UserDao_Impl.queryUnverifiedUsers((SQLiteConnection) value);
            case 22: return UserDao_Impl.queryAllUsers((SQLiteConnection) value);
            case 23: return UserDao_Impl.queryAuthenticatedUserCount((SQLiteConnection) value);
            case 24: return UserDao_Impl.executeDeleteAllUsers((SQLiteConnection) value);
            case 25: return UserDao_Impl.queryActiveUserCount((SQLiteConnection) value);
            case 26: return UserDao_Impl.queryActiveUsers((SQLiteConnection) value);
            case 27: return UserDao_Impl.queryInactiveUsers((SQLiteConnection) value);
            case 28: return ProductSpecDialog.onPaymentModesNoop((Boolean) value);
            // Type 28 goes to the payment-modes method; every value above 28 or below 0 lands here
            // instead.
            default: return ProductSpecDialog.onAddressListNoop((Boolean) value);
        }
    }
}
