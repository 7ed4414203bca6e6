/*
 * Provides no-argument Kotlin functions that reload the coupon history screen's data. The id fixed
 * at construction picks which of three static reload methods runs, and invoke returns whatever
 * that method returns.
 */
package com.alronor.emotionvalue.activity.mine;

import kotlin.jvm.functions.Function0;

public final class RefreshListener implements Function0 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final CouponHistoryActivity activity;

    public RefreshListener(CouponHistoryActivity couponHistoryActivity, int i) {
        this.id = i;
        this.activity = couponHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        CouponHistoryActivity couponHistoryActivity = this.activity;
        // Id 0 is the general reload and id 1 the expired-list reload. Any other id runs the
        // in-use reload.
        switch (i) {
            case 0:
                return CouponHistoryActivity.reloadCoupons(couponHistoryActivity);
            case 1:
                return CouponHistoryActivity.reloadCouponsOnExpiredRefresh(couponHistoryActivity);
            default:
                return CouponHistoryActivity.reloadCouponsOnInusedRefresh(couponHistoryActivity);
        }
    }
}
