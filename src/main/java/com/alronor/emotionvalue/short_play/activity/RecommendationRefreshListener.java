/*
 * Adapts swipe-to-refresh and load-more callbacks for ShortPlayRecommendationActivity, forwarding
 * each to a static activity method that receives the activity as its argument.
 */
package com.alronor.emotionvalue.short_play.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RecommendationRefreshListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The activity that both callbacks act on, held for the listener's whole lifetime.
     */
    public final ShortPlayRecommendationActivity activity;

    public RecommendationRefreshListener(ShortPlayRecommendationActivity shortPlayRecommendationActivity) {
        this.activity = shortPlayRecommendationActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        ShortPlayRecommendationActivity.onLoadMore(this.activity);
    }

    @Override
    public final void onRefresh() {
        ShortPlayRecommendationActivity.onRefresh(this.activity);
    }
}
