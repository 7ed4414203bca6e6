/*
 * One click-listener class serves four views of ShortPlaySearchResultActivity, with each instance
 * bound to one static handler by caseId.
 */
package com.alronor.emotionvalue.short_play.activity;

import android.view.View;

/** Routes view clicks to the ShortPlaySearchResultActivity handler selected by caseId. */
public final class SearchResultClickListener implements View.OnClickListener {
    /**
     * 0 is cancel, 1 is exit from the empty view, 2 is search, and any other value is clear, so an
     * unknown caseId clears instead of failing.
     */
    public final int caseId;
    public final ShortPlaySearchResultActivity activity;

    public SearchResultClickListener(ShortPlaySearchResultActivity shortPlaySearchResultActivity, int i) {
        this.caseId = i;
        this.activity = shortPlaySearchResultActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        ShortPlaySearchResultActivity shortPlaySearchResultActivity = this.activity;
        // The clicked view is passed through to the chosen handler unchanged.
        switch (i) {
            case 0:
                ShortPlaySearchResultActivity.onCancelClick(shortPlaySearchResultActivity, view);
                return;
            case 1:
                ShortPlaySearchResultActivity.onEmptyExitClick(shortPlaySearchResultActivity, view);
                return;
            case 2:
                ShortPlaySearchResultActivity.onSearchClick(shortPlaySearchResultActivity, view);
                return;
            default:
                ShortPlaySearchResultActivity.onClearClick(shortPlaySearchResultActivity, view);
                return;
        }
    }
}
