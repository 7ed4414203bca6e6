/*
 * Wraps four one-argument callbacks of IntegralOrderDetailActivity as a Kotlin Function1, chosen
 * by caseId. Id 0 expects an IntegralOrderDetail, and the others expect a String. Whatever the
 * chosen static method returns is returned unchanged from invoke.
 */
package com.alronor.emotionvalue.activity.order;

import com.alronor.emotionvalue.bean.points.IntegralOrderDetail;

import kotlin.jvm.functions.Function1;

public final class IntegralOrderDetailFunction1 implements Function1 {
    public final int caseId;
    public final IntegralOrderDetailActivity activity;

    public IntegralOrderDetailFunction1(IntegralOrderDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        IntegralOrderDetailActivity activity = this.activity;
        // The cast happens before the call, so a value of the wrong type, such as a String for id
        // 0, throws ClassCastException; null passes every cast and reaches the handler.
        switch (caseId) {
            case 0:
                return IntegralOrderDetailActivity.onOrderDetailLoaded(activity, (IntegralOrderDetail) value);
            case 1:
                return IntegralOrderDetailActivity.onFirstMessage(activity, (String) value);
            case 2:
                return IntegralOrderDetailActivity.onSecondMessage(activity, (String) value);
            default:
                return IntegralOrderDetailActivity.onThirdMessage(activity, (String) value);
        }
    }
}
