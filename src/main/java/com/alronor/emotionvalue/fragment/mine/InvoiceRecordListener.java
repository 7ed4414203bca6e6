/*
 * Connects the list's load-more and swipe-to-refresh events for InvoiceRecordFragment to its
 * static loadMoreRecords and onRefreshRecords methods, with one object serving both listener
 * roles. The fragment reference is its only state, and it needs no type code because each event
 * arrives through its own callback.
 */
package com.alronor.emotionvalue.fragment.mine;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class InvoiceRecordListener implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final InvoiceRecordFragment fragment;

    public InvoiceRecordListener(InvoiceRecordFragment invoiceRecordFragment) {
        this.fragment = invoiceRecordFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        InvoiceRecordFragment.loadMoreRecords(this.fragment);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        InvoiceRecordFragment.onRefreshRecords(this.fragment);
    }
}
