/*
 * Lets one object act as the swipe-to-refresh listener, the load-more listener and the item-child
 * click listener for InvoiceApplyFragment, so all three list events reach the same fragment
 * reference. Each callback delegates straight to an instance method and adds no logic or state of
 * its own.
 */
package com.alronor.emotionvalue.fragment.mine;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class InvoiceApplyListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    public final InvoiceApplyFragment fragment;

    public InvoiceApplyListener(InvoiceApplyFragment invoiceApplyFragment) {
        this.fragment = invoiceApplyFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter, child view and position are passed unchanged, and the fragment resolves
        // which item and which child was tapped.
        this.fragment.onItemChildClick(baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        this.fragment.onLoadMore();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.fragment.onRefreshRequested();
    }
}
