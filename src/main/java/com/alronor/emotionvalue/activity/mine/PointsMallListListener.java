/*
 * Bridges two list callbacks to the points mall list screen. Pulling the swipe refresh layout
 * calls its refresh handler. Tapping a child view inside a list item forwards the adapter, view
 * and position to its child-click handler. No id is needed because each callback maps to exactly
 * one handler.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PointsMallListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    public final PointsMallListActivity activity;

    public PointsMallListListener(PointsMallListActivity pointsMallListActivity) {
        this.activity = pointsMallListActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.activity.onRefreshRequested();
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        this.activity.onProductChildClick(baseQuickAdapter, view, i);
    }
}
