/*
 * Forwards a value and a String, with the stored Function2 callback, to
 * PaymentHelper.notifyPaymentResult for kind 0 (value cast to Boolean) or
 * PickerViewUtils.notifyRelationSelected for any other kind (value cast to Integer), returning
 * Unit.
 */
package com.alronor.emotionvalue.helper;

import com.alronor.emotionvalue.utils.PickerViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentPickerFunction2 implements Function2 {
    // 决定invoke时调用哪个目标方法
    public final int kind;
    public final Function2 callback;

    public PaymentPickerFunction2(Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PaymentHelper.notifyPaymentResult(this.callback, (Boolean) obj, (String) obj2);
                return Unit.INSTANCE;
            default:
                PickerViewUtils.notifyRelationSelected(this.callback, (Integer) obj, (String) obj2);
                return Unit.INSTANCE;
        }
    }
}
