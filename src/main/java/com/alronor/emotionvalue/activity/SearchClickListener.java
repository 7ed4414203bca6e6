package com.alronor.emotionvalue.activity;

import android.view.View;

/**
 * Mode 0 is back, 1 clears input, 2 searches. Every other value clears the history.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int mode;

    public SearchClickListener(SearchActivity searchActivity, int i) {
        this.mode = i;
        this.activity = searchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SearchActivity.onBackClick(this.activity, view);
                return;
            case 1:
                SearchActivity.onClearInputClick(this.activity, view);
                return;
            case 2:
                SearchActivity.onSearchButtonClick(this.activity, view);
                return;
            default:
                SearchActivity.onClearHistoryClick(this.activity, view);
                return;
        }
    }
}
