/*
 * Bridges BaseQuickAdapter item clicks to one of two RecommendPageFragment handlers. It passes the
 * adapter, the clicked view and the item position through unchanged, so the handler can look up
 * the item itself.
 */
package com.alronor.emotionvalue.fragment.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RecommendPageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * 0 handles clicks on category-list items, and any other value handles clicks on product
     * items.
     */
    public final int type;
    public final RecommendPageFragment fragment;

    public RecommendPageItemClickListener(RecommendPageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                RecommendPageFragment.onCategoryItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                RecommendPageFragment.onProductItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
