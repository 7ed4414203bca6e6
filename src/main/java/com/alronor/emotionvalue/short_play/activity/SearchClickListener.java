/*
 * One OnClickListener class serves several views of ShortPlaySearchActivity; caseId picks the
 * static handler, and the clicked view is passed along to it.
 */
package com.alronor.emotionvalue.short_play.activity;

import android.view.View;

/** Routes view clicks to the ShortPlaySearchActivity handler selected by caseId. */
public final class SearchClickListener implements View.OnClickListener {
    /**
     * 0 clears the search text, 1 refreshes recommendations and 2 runs the search button handler.
     * Any other value, including negatives, goes to the delete-or-back handler.
     */
    public final int caseId;
    public final ShortPlaySearchActivity activity;

    public SearchClickListener(ShortPlaySearchActivity shortPlaySearchActivity, int i) {
        this.caseId = i;
        this.activity = shortPlaySearchActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        ShortPlaySearchActivity shortPlaySearchActivity = this.activity;
        switch (i) {
            case 0:
                ShortPlaySearchActivity.clearSearchText(shortPlaySearchActivity, view);
                return;
            case 1:
                ShortPlaySearchActivity.refreshRecommendation(shortPlaySearchActivity, view);
                return;
            case 2:
                ShortPlaySearchActivity.onSearchButtonClick(shortPlaySearchActivity, view);
                return;
            default:
                ShortPlaySearchActivity.onDeleteOrBackClick(shortPlaySearchActivity, view);
                return;
        }
    }
}
