/*
 * One object serves three roles for ShortPlayHistoryFragment: swipe refresh, adapter load-more and
 * clicks on child views inside list items. Each is forwarded to a static fragment method, with the
 * fragment passed first.
 */
package com.alronor.emotionvalue.short_play.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HistoryListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    public final ShortPlayHistoryFragment fragment;

    public HistoryListener(ShortPlayHistoryFragment shortPlayHistoryFragment) {
        this.fragment = shortPlayHistoryFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter, child view and item position pass through unchanged, so the fragment can
        // tell which child of which row was clicked.
        ShortPlayHistoryFragment.onItemChildClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public final void onLoadMoreRequested() {
        ShortPlayHistoryFragment.onLoadMore(this.fragment);
    }

    @Override
    public final void onRefresh() {
        ShortPlayHistoryFragment.onRefresh(this.fragment);
    }
}
