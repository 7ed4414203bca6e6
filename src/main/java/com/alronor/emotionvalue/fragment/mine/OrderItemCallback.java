/*
 * Captures an OrderListFragment and an OrderItem so that a single String result for that order can
 * be delivered to either the pay-result handler or the action-error handler.
 */
package com.alronor.emotionvalue.fragment.mine;

import com.alronor.emotionvalue.bean.order.OrderItem;

import kotlin.jvm.functions.Function1;

public final class OrderItemCallback implements Function1 {
    /**
     * 0 selects the pay-result handler, and any other value selects the action-error handler.
     */
    public final int type;
    public final OrderItem orderItem;
    public final OrderListFragment fragment;

    public OrderItemCallback(OrderListFragment orderListFragment, OrderItem orderItem, int i) {
        this.type = i;
        this.fragment = orderListFragment;
        this.orderItem = orderItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        OrderListFragment orderListFragment = this.fragment;
        OrderItem orderItem = this.orderItem;
        // The cast happens before the switch, so a non-String argument fails for every code before
        // a handler is chosen.
        String str = (String) obj;
        switch (this.type) {
            case 0:
                return OrderListFragment.onOrderPayResult(orderListFragment, orderItem, str);
            default:
                return OrderListFragment.onOrderActionError(orderListFragment, orderItem, str);
        }
    }
}
