/*
 * Routes five two-argument results of OrderDetailActivity through one Function2, choosing by
 * caseId. The second argument is always cast to String. The first is a Boolean for id 0 and a
 * String for ids 1 to 3, and for any other id it goes uncast to onObjectResult.
 */
package com.alronor.emotionvalue.activity.order;

import kotlin.jvm.functions.Function2;

public final class OrderDetailFunction2 implements Function2 {
    public final int caseId;
    public final OrderDetailActivity activity;

    public OrderDetailFunction2(OrderDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object message) {
        switch (caseId) {
            case 0:
                return OrderDetailActivity.onStatusResult(activity, (Boolean) value, (String) message);
            case 1:
                return OrderDetailActivity.onFirstTextResult(activity, (String) value, (String) message);
            case 2:
                return OrderDetailActivity.onSecondTextResult(activity, (String) value, (String) message);
            case 3:
                return OrderDetailActivity.onThirdTextResult(activity, (String) value, (String) message);
            // Because the value is not cast here, this branch accepts any object, and only the
            // String cast on the message can fail.
            default:
                return OrderDetailActivity.onObjectResult(activity, value, (String) message);
        }
    }
}
