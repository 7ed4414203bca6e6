package com.alronor.emotionvalue.activity.coupon;

import com.alronor.emotionvalue.bean.coupon.free.FreeCouponItem;
import com.alronor.emotionvalue.event.livedata.LiveDataEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Routes one Kotlin Function1 call to a static FreeCouponActivity callback chosen by type, so one
 * class serves four callbacks whose arguments differ in type.
 */
public final class FreeCouponDispatchFunction implements Function1 {
    public final FreeCouponActivity activity;
    // Selects which FreeCouponActivity callback invoke() forwards to.
    public final int type;

    public FreeCouponDispatchFunction(FreeCouponActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any type other than 0–2, negatives included, reaches the card-code dialog. A mismatched
        // argument throws ClassCastException at the cast, and a null p1 passes every cast
        // unchanged.
        switch (this.type) {
            case 0:
                return FreeCouponActivity.handleCouponItemClick(this.activity, (FreeCouponItem) p1);
            case 1:
                return FreeCouponActivity.showToastMessage(this.activity, (String) p1);
            case 2:
                return FreeCouponActivity.handleDataEvent(this.activity, (LiveDataEvent) p1);
            default:
                return FreeCouponActivity.showCardCodeDialog(this.activity, (List) p1);
        }
    }
}
