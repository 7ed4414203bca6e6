/*
 * Click listener for five WishlistFragment controls; the type code from construction picks the
 * static handler, which receives the stored fragment and the clicked view.
 */
package com.alronor.emotionvalue.fragment;

import android.view.View;

public final class WishlistClickListener implements View.OnClickListener {
    public final int type;
    public final WishlistFragment fragment;

    public WishlistClickListener(WishlistFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p1) {
        // Each view needs its own instance with its own code, since the code is the only thing
        // that tells the handlers apart.
        switch (this.type) {
            case 0:
                WishlistFragment.onManageClick(fragment ,p1);
                break;
            case 1:
                WishlistFragment.onSelectAllClick(fragment ,p1);
                break;
            case 2:
                WishlistFragment.onDeleteButtonClick(fragment ,p1);
                break;
            case 3:
                WishlistFragment.onBackClick(fragment ,p1);
                break;
            // Code 4 and every unlisted code reach onEmptyActionClick.
            default:
                WishlistFragment.onEmptyActionClick(fragment ,p1);
                break;
        }
    }
}
