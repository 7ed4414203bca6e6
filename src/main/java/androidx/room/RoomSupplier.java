/*
 * Zero-argument Kotlin function with no captured state. The selector chosen at construction
 * decides which of twenty-three static methods runs (0 to 22), and any other value skips the calls
 * and returns Unit.INSTANCE. Cases 0 to 6 reach Room and SQLite framework classes, and 7 onward
 * reach app screens, helpers and a request interceptor. Results are returned unchanged, so the
 * value type varies by case.
 */
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.alronor.emotionvalue.activity.ProductOrderConfirmActivity;
import com.alronor.emotionvalue.activity.setting.BuyoutSendSettingsActivity;
import com.alronor.emotionvalue.activity.test.TestActivity;
import com.alronor.emotionvalue.fragment.CustomerMessageFragment;
import com.alronor.emotionvalue.fragment.NoticeNotificationFragment;
import com.alronor.emotionvalue.fragment.OrderNotificationFragment;
import com.alronor.emotionvalue.fragment.SystemAnnouncementFragment;
import com.alronor.emotionvalue.helper.AlipayAuthHelper;
import com.alronor.emotionvalue.manager.AppFloatWindowManager;
import com.alronor.emotionvalue.network.interceptor.RequestHeaderInterceptor;
import com.alronor.emotionvalue.utils.NotificationPermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoomSupplier implements Function0 {
    /**
     * Values 0 to 22 select a call; anything else, such as 23 or -1, yields Unit.INSTANCE with no
     * call made.
     */
    public final int kind;

    public RoomSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Five tracker cases, 0 to 4, each call a different no-argument static method.
                return TriggerBasedInvalidationTracker.e();
            case 1:
                return TriggerBasedInvalidationTracker.b();
            case 2:
                return TriggerBasedInvalidationTracker.a();
            case 3:
                return TriggerBasedInvalidationTracker.f();
            case 4:
                return TriggerBasedInvalidationTracker.d();
            case 5:
                // FrameworkSQLiteDatabase appears twice, in cases 5 and 6, through different
                // static methods.
                return FrameworkSQLiteDatabase.e();
            case 6:
                return FrameworkSQLiteDatabase.b();
            case 7:
                return ProductOrderConfirmActivity.ignorePurchaseAgreementSheet();
            case 8:
                return ProductOrderConfirmActivity.ignoreBuyNoticeDialog();
            case 9:
                return ProductOrderConfirmActivity.ignoreFraudDialog();
            case 10:
                return BuyoutSendSettingsActivity.ignorePopup2Result();
            case 11:
                return BuyoutSendSettingsActivity.ignorePopup1Result();
            case 12:
                return TestActivity.doNothing();
            case 13:
                // Cases 13 to 16 each call a method on a different fragment class, and the
                // returned object goes back to the caller unchanged.
                return CustomerMessageFragment.createMessageAdapter();
            case 14:
                return NoticeNotificationFragment.createAdapter();
            case 15:
                return OrderNotificationFragment.createAdapter();
            case 16:
                return SystemAnnouncementFragment.createAdapter();
            case 17:
                return AlipayAuthHelper.doNothing();
            case 18:
                return AppFloatWindowManager.runOnConfigUpdate();
            case 19:
                // Cases 19 to 21 share RequestHeaderInterceptor but call three separate methods,
                // so the kind number decides which value the caller gets.
                return RequestHeaderInterceptor.provideHeaders();
            case 20:
                return RequestHeaderInterceptor.provideUserAgent();
            case 21:
                return RequestHeaderInterceptor.provideAppVersion();
            case 22:
                return NotificationPermissionHelper.onPromptDeclined();
            default:
                // Returning the Unit singleton makes the default a no-op that still returns a
                // value.
                return Unit.INSTANCE;
        }
    }
}
