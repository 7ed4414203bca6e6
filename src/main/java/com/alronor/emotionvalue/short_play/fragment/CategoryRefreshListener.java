/*
 * Forwards swipe-to-refresh and load-more callbacks of ShortPlayCategoryFragment to its static
 * trigger methods, passing the fragment as argument. One instance can serve both the refresh
 * layout and the adapter.
 */
package com.alronor.emotionvalue.short_play.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final ShortPlayCategoryFragment fragment;

    public CategoryRefreshListener(ShortPlayCategoryFragment shortPlayCategoryFragment) {
        this.fragment = shortPlayCategoryFragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        ShortPlayCategoryFragment.onLoadMoreTriggered(this.fragment);
    }

    @Override
    public final void onRefresh() {
        ShortPlayCategoryFragment.onRefreshTriggered(this.fragment);
    }
}
