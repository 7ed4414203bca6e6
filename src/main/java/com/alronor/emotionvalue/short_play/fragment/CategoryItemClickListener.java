/*
 * One item-click listener class serves the header list and the main list of
 * ShortPlayCategoryFragment, with caseId choosing between them.
 */
package com.alronor.emotionvalue.short_play.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Routes list item clicks to the ShortPlayCategoryFragment handler selected by caseId. */
public final class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * 0 routes to the header list handler; any other value routes to the main list handler.
     */
    public final int caseId;
    public final ShortPlayCategoryFragment fragment;

    public CategoryItemClickListener(ShortPlayCategoryFragment shortPlayCategoryFragment, int i) {
        this.caseId = i;
        this.fragment = shortPlayCategoryFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = this.caseId;
        ShortPlayCategoryFragment shortPlayCategoryFragment = this.fragment;
        switch (i2) {
            case 0:
                // The adapter, clicked view and position are forwarded unchanged.
                shortPlayCategoryFragment.onHeaderItemClick(baseQuickAdapter, view, i);
                return;
            default:
                shortPlayCategoryFragment.onListItemClick(baseQuickAdapter, view, i);
                return;
        }
    }
}
