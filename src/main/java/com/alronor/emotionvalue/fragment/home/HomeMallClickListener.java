/*
 * Forwards clicks to one of two static HomeMallFragment handlers, together with the clicked view.
 */
package com.alronor.emotionvalue.fragment.home;

import android.view.View;

public final class HomeMallClickListener implements View.OnClickListener {
    /**
     * 0 selects the search-box handler, and every other value selects the search-button handler.
     */
    public final int type;
    public final HomeMallFragment fragment;

    public HomeMallClickListener(HomeMallFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeMallFragment.onSearchBoxClick(this.fragment, view);
                return;
            default:
                HomeMallFragment.onSearchButtonClick(this.fragment, view);
                return;
        }
    }
}
