package com.alronor.emotionvalue.activity.coupon;

import com.alronor.emotionvalue.bean.coupon.free.FreeCouponItem;
import com.alronor.emotionvalue.event.livedata.LiveDataEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Routes one Kotlin Function1 call to a FreeCouponActivity callback chosen by type, so one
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
                this.activity.handleCouponItemClick((FreeCouponItem) p1);
                return Unit.INSTANCE;
            case 1:
                this.activity.showToastMessage((String) p1);
                return Unit.INSTANCE;
            case 2:
                this.activity.handleDataEvent((LiveDataEvent) p1);
                return Unit.INSTANCE;
            default:
                this.activity.showCardCodeDialog((List) p1);
                return Unit.INSTANCE;
        }
    }
}
