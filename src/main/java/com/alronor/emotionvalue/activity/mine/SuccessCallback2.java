/*
 * Routes a two-argument Kotlin callback, a result and a String, to one of four static handlers on
 * the points redemption screen, selected by the id fixed at construction. It returns the handler's
 * result. Each branch casts the first argument to the type its handler needs.
 */
package com.alronor.emotionvalue.activity.mine;

import com.alronor.emotionvalue.bean.signin.UserIntegralResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SuccessCallback2 implements Function2 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final PointsRedeemActivity activity;

    public SuccessCallback2(PointsRedeemActivity pointsRedeemActivity, int i) {
        this.id = i;
        this.activity = pointsRedeemActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        PointsRedeemActivity pointsRedeemActivity = this.activity;
        // Id 0 passes the lottery award result uncast, id 1 a List of default addresses and id 2 a
        // UserIntegralResponse. Any other id treats the first argument as a String for the
        // integral order result.
        switch (i) {
            case 0:
                return PointsRedeemActivity.onLotteryAwardSaved(pointsRedeemActivity, obj, (String) obj2);
            case 1:
                return PointsRedeemActivity.onDefaultAddressLoaded(pointsRedeemActivity, (List) obj, (String) obj2);
            case 2:
                return PointsRedeemActivity.onUserIntegralLoaded(pointsRedeemActivity, (UserIntegralResponse) obj, (String) obj2);
            default:
                return PointsRedeemActivity.onIntegralOrderSuccess(pointsRedeemActivity, (String) obj, (String) obj2);
        }
    }
}
