/*
 * Wraps one of three argument-free OrderListFragment actions as a Kotlin Function0 that returns
 * the handler's result.
 */
package com.alronor.emotionvalue.fragment.mine;

import kotlin.jvm.functions.Function0;

public final class OrderListSupplier implements Function0 {
    /**
     * 0 reloads the orders, 1 refreshes the list, and any other value shows the empty state.
     */
    public final int type;
    public final OrderListFragment fragment;

    public OrderListSupplier(OrderListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return OrderListFragment.reloadOrders(this.fragment);
            case 1:
                return OrderListFragment.refreshOrderList(this.fragment);
            default:
                return OrderListFragment.showEmptyState(this.fragment);
        }
    }
}
