package com.alronor.emotionvalue.fragment;

import com.alronor.emotionvalue.bean.order.OrderStatusSizeResponse;
import com.alronor.emotionvalue.bean.signin.UserIntegralResponse;
import com.alronor.emotionvalue.bean.user.UserCreditResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Adapts ten two-argument MineFragment callbacks to Kotlin's Function2. The type code picks the
 * handler, the first argument is cast to the payload type that handler expects, the second is cast
 * to String, and the handler's return value is passed back. The stored fragment is passed to each
 * static handler so it knows which instance to update.
 */
public final class MineBiFunction implements Function2 {
    public final int type;
    public final MineFragment fragment;

    public MineBiFunction(MineFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Payload types differ by case: UserCreditResponse for 0 and 1, Integer for 2 and 5,
        // Boolean for 3, a raw List for 4 and for every code after 8, UserIntegralResponse for 6
        // and 8, and OrderStatusSizeResponse for 7. A mismatch throws ClassCastException before
        // the handler runs.
        switch (this.type) {
            case 0:
                return MineFragment.onUserCreditLoaded(fragment ,(UserCreditResponse) p1 ,(String) p2);
            case 1:
                return MineFragment.onBalanceLoaded(fragment ,(UserCreditResponse) p1 ,(String) p2);
            case 2:
                return MineFragment.onWishlistCountLoaded(fragment ,(Integer) p1 ,(String) p2);
            case 3:
                return MineFragment.onBadgeStatusLoaded(fragment ,(Boolean) p1 ,(String) p2);
            case 4:
                return MineFragment.onServicePhoneLoaded(fragment ,(List) p1 ,(String) p2);
            case 5:
                return MineFragment.onFootprintCountLoaded(fragment ,(Integer) p1 ,(String) p2);
            case 6:
                return MineFragment.onSignInDaysLoaded(fragment ,(UserIntegralResponse) p1 ,(String) p2);
            case 7:
                return MineFragment.onOrderStatusSizeLoaded(fragment ,(OrderStatusSizeResponse) p1 ,(String) p2);
            case 8:
                return MineFragment.onUserPointsLoaded(fragment ,(UserIntegralResponse) p1 ,(String) p2);
            default:
                return MineFragment.onCouponListLoaded(fragment ,(List) p1 ,(String) p2);
        }
    }
}
