/*
 * Maps nine OrderListFragment handlers onto one Kotlin Function1, covering list data, loading
 * state, errors and per-order actions. Each instance is fixed to one handler by its type code and
 * returns that handler's result.
 */
package com.alronor.emotionvalue.fragment.mine;

import com.alronor.emotionvalue.bean.order.OrderItem;
import com.alronor.emotionvalue.bean.order.SignableOrder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OrderListCallback implements Function1 {
    /**
     * Codes 0 (loaded orders) and 3 (a loaded page) take a List, 1 a loading Boolean, 2 an error
     * String and 4 a SignableOrder. Code 5 is cancel, 6 pay, 7 delete, and any other value
     * receive, all with an OrderItem.
     */
    public final int type;
    public final OrderListFragment fragment;

    public OrderListCallback(OrderListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return OrderListFragment.onOrdersLoaded(this.fragment, (List) obj);
            case 1:
                return OrderListFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 2:
                return OrderListFragment.showListError(this.fragment, (String) obj);
            case 3:
                return OrderListFragment.onPageLoaded(this.fragment, (List) obj);
            case 4:
                return OrderListFragment.onSignOrderClick(this.fragment, (SignableOrder) obj);
            case 5:
                // Codes 5 and above share the OrderItem type, so only the code tells these actions
                // apart, and a wrong code runs a different action on the same order without any
                // cast error.
                return OrderListFragment.onOrderCancelClick(this.fragment, (OrderItem) obj);
            case 6:
                return OrderListFragment.onOrderPayClick(this.fragment, (OrderItem) obj);
            case 7:
                return OrderListFragment.onOrderDeleteClick(this.fragment, (OrderItem) obj);
            default:
                return OrderListFragment.onOrderReceiveClick(this.fragment, (OrderItem) obj);
        }
    }
}
