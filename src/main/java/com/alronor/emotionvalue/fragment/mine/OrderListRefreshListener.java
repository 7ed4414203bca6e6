/*
 * Serves as both the load-more and the swipe-to-refresh listener for OrderListFragment, forwarding
 * each event to its own static handler with the held fragment. It keeps no state beyond that
 * reference and needs no type code, since each event already arrives through a separate callback.
 */
package com.alronor.emotionvalue.fragment.mine;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class OrderListRefreshListener implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final OrderListFragment fragment;

    public OrderListRefreshListener(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        OrderListFragment.onLoadMoreOrders(this.fragment);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        OrderListFragment.onRefreshOrders(this.fragment);
    }
}
