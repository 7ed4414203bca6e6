/*
 * Routes four SearchActivity clicks through one listener by a fixed mode: 0 is back, 1 clears the
 * input, 2 is the search button, and any other value clears the history.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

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
                // The handlers are instance methods that also take the activity as an argument, so
                // the same object is passed twice.
                this.activity.onBackClick(this.activity, view);
                return;
            case 1:
                this.activity.onClearInputClick(this.activity, view);
                return;
            case 2:
                this.activity.onSearchButtonClick(this.activity, view);
                return;
            default:
                this.activity.onClearHistoryClick(this.activity, view);
                return;
        }
    }
}
