/*
 * One item-click listener class serves three lists of ShortPlaySearchActivity. caseId chooses
 * which static handler receives the adapter, the clicked view and the item position.
 */
package com.alronor.emotionvalue.short_play.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Routes list item clicks to the ShortPlaySearchActivity handler selected by caseId. */
public final class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * 0 routes to suggestion clicks, 1 to history item clicks, and any other value to drama item
     * clicks.
     */
    public final int caseId;
    public final ShortPlaySearchActivity activity;

    public SearchItemClickListener(ShortPlaySearchActivity shortPlaySearchActivity, int i) {
        this.caseId = i;
        this.activity = shortPlaySearchActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = this.caseId;
        ShortPlaySearchActivity shortPlaySearchActivity = this.activity;
        switch (i2) {
            case 0:
                // The position is forwarded unchanged, so each handler looks up the item in the
                // adapter it is given.
                ShortPlaySearchActivity.onSuggestionClick(shortPlaySearchActivity, baseQuickAdapter, view, i);
                return;
            case 1:
                ShortPlaySearchActivity.onHistoryItemClick(shortPlaySearchActivity, baseQuickAdapter, view, i);
                return;
            default:
                ShortPlaySearchActivity.onDramaItemClick(shortPlaySearchActivity, baseQuickAdapter, view, i);
                return;
        }
    }
}
