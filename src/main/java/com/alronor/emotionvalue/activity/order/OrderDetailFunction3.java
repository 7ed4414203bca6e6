/*
 * Holds three stored objects and a caseId, and adapts three different three-argument callbacks to
 * Function3. Ids 0 and 1 forward the stored target, data and extra, then the three call arguments,
 * to an order action result handler on OrderDetailActivity or OrderListFragment, and return its
 * result. Any other id works on the stored objects only, ignores the call arguments and returns
 * Unit.
 */
package com.alronor.emotionvalue.activity.order;

import com.alronor.emotionvalue.bean.order.OrderDetailResponse;
import com.alronor.emotionvalue.bean.order.OrderItem;
import com.alronor.emotionvalue.fragment.mine.OrderListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.q_2;
import kotlinx.coroutines.channels.s_2;
import kotlinx.coroutines.internal.f0_2;
import kotlinx.coroutines.selects.r_2;

public final class OrderDetailFunction3 implements Function3 {
    public final int caseId;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * The parameter order differs from the field order: caseId comes third, between data and
     * extra.
     */
    public OrderDetailFunction3(Object target, Object data, int caseId, Object extra) {
        this.caseId = caseId;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        int caseId = this.caseId;
        Object target = this.target;
        Object extra = this.extra;
        Object data = this.data;
        switch (caseId) {
            case 0:
                return OrderDetailActivity.onOrderActionResult((OrderDetailActivity) target, (OrderDetailResponse) data, (String) extra, (Boolean) first, (String) second, (String) third);
            case 1:
                return OrderListFragment.onOrderItemActionResult((OrderListFragment) target, (OrderItem) data, (String) extra, (Boolean) first, (String) second, (String) third);
            // Here target is the element, data is the channel and extra is the select. The
            // channel's onUndeliveredElement is called with the element and the select's context
            // unless target is the object returned by s_2.getCHANNEL_CLOSED(); in that case
            // nothing is called.
            default:
                q_2 channel = (q_2) data;
                r_2 select = (r_2) extra;
                int channelState = q_2.d;
                if (target != s_2.getCHANNEL_CLOSED()) {
                    f0_2.callUndeliveredElement(channel.onUndeliveredElement, target, select.getContext());
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
