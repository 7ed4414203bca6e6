/*
 * Binds an OrderListFragment and one OrderItem into a two-argument Kotlin function, so a later
 * result reaches the fragment together with the specific order it concerns. The type code picks
 * cancel, page or delete handling.
 */
package com.alronor.emotionvalue.fragment.mine;

import com.alronor.emotionvalue.bean.order.OrderItem;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class OrderItemBiCallback implements Function2 {
    public final int type;
    public final OrderItem orderItem;
    public final OrderListFragment fragment;

    public OrderItemBiCallback(OrderListFragment orderListFragment, OrderItem orderItem, int i) {
        this.type = i;
        this.fragment = orderListFragment;
        this.orderItem = orderItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 passes two Strings to the cancel-result handler, 1 a List and a String to the
        // page-result handler, and any other value two Strings to the delete-result handler.
        switch (this.type) {
            case 0:
                return OrderListFragment.onOrderCancelResult(fragment, orderItem, (String) obj, (String) obj2);
            case 1:
                return OrderListFragment.onOrderPageResult(fragment, orderItem, (List) obj, (String) obj2);
            default:
                return OrderListFragment.onOrderDeleteResult(fragment, orderItem, (String) obj, (String) obj2);
        }
    }
}
