/*
 * One click-listener class serves three views of ShortPlayHomeFragment, with each instance bound
 * to one static handler by caseId.
 */
package com.alronor.emotionvalue.short_play.fragment;

import android.view.View;

/** Routes view clicks to the ShortPlayHomeFragment handler selected by caseId. */
public final class HomeClickListener implements View.OnClickListener {
    /**
     * 0 is the empty view and 1 is search; any other value calls the history handler, so an
     * unexpected id lands there.
     */
    public final int caseId;
    public final ShortPlayHomeFragment fragment;

    public HomeClickListener(ShortPlayHomeFragment shortPlayHomeFragment, int i) {
        this.caseId = i;
        this.fragment = shortPlayHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        ShortPlayHomeFragment shortPlayHomeFragment = this.fragment;
        switch (i) {
            case 0:
                ShortPlayHomeFragment.onEmptyViewClick(shortPlayHomeFragment, view);
                return;
            case 1:
                ShortPlayHomeFragment.onSearchClick(shortPlayHomeFragment, view);
                return;
            default:
                ShortPlayHomeFragment.onHistoryClick(shortPlayHomeFragment, view);
                return;
        }
    }
}
