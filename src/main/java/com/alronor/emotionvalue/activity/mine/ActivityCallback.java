/*
 * Turns a one-argument Kotlin function call into one of nine static handlers spread over several
 * screens, chosen by the id fixed at construction. The stored target is typed only as
 * KeyEvent.Callback. Each branch casts it, along with the argument, to the types its handler needs
 * and returns whatever that handler returns.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.KeyEvent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActivityCallback implements Function1 {
    // Selects which target method this instance dispatches to
    public final int id;
    /**
     * Typed as KeyEvent.Callback so one field can hold either an activity or a View. If the id and
     * the target type do not match, the mismatch shows up as a ClassCastException when invoke
     * runs, not at construction.
     */
    public final KeyEvent.Callback target;

    public ActivityCallback(KeyEvent.Callback callback, int i) {
        this.id = i;
        this.target = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        KeyEvent.Callback callback = this.target;
        // Case 1 casts the target to View rather than to an activity. Any id outside 0 to 7 goes
        // to the quota instruction handler, so an unexpected id still needs a
        // QuotaInstructionActivity target and a String argument.
        switch (i) {
            case 0:
                return AccountSecurityActivity.onPopupCreated((AccountSecurityActivity) callback, (BasePopupView) obj);
            case 1:
                return AccountSecurityActivity.onViewTextResult((View) callback, (String) obj);
            case 2:
                return AddInvoiceHeaderActivity.onOperationSuccess((AddInvoiceHeaderActivity) callback, (Boolean) obj);
            case 3:
                return CreditBillActivity.onBillLoadError((CreditBillActivity) callback, (String) obj);
            case 4:
                return MyCouponActivity.onCouponLoadFailed((MyCouponActivity) callback, (String) obj);
            case 5:
                return PointsDetailActivity.showCurrentPoints((PointsDetailActivity) callback, (Integer) obj);
            case 6:
                return PointsMallListActivity.onProductsChanged((PointsMallListActivity) callback, (List) obj);
            case 7:
                return PointsRedeemActivity.onNotesConfirmed((PointsRedeemActivity) callback, (String) obj);
            default:
                return QuotaInstructionActivity.onImageInfoError((QuotaInstructionActivity) callback, (String) obj);
        }
    }
}
