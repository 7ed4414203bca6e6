/*
 * Defers an action on a captured OrderItem as a no-argument Kotlin function that returns the
 * handler's result.
 */
package com.alronor.emotionvalue.fragment.mine;

import com.alronor.emotionvalue.bean.order.OrderItem;

import kotlin.jvm.functions.Function0;

public final class OrderItemSupplier implements Function0 {
    /**
     * 0 runs the confirm handler and any other value the detail handler, both with the same
     * OrderItem object held since construction.
     */
    public final int type;
    public final OrderItem orderItem;
    public final OrderListFragment fragment;

    public OrderItemSupplier(OrderListFragment orderListFragment, OrderItem orderItem, int i) {
        this.type = i;
        this.fragment = orderListFragment;
        this.orderItem = orderItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return OrderListFragment.onOrderConfirm(this.fragment, this.orderItem);
            default:
                return OrderListFragment.onOrderDetail(this.fragment, this.orderItem);
        }
    }
}
