/*
 * Routes clicks on home-screen views to one of five static HomeFragment handlers, picked by a type
 * code set once in the constructor, and passes the clicked view along unchanged.
 */
package com.alronor.emotionvalue.fragment.home;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {
    /**
     * 0 selects the international tab, 1 the life-services tab, 2 the roll-text handler and 3 the
     * search button; any other value, negatives included, falls through to the sign-box handler.
     */
    public final int type;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeFragment.selectInternationalTab(this.fragment, view);
                return;
            case 1:
                HomeFragment.selectLifeServicesTab(this.fragment, view);
                return;
            case 2:
                HomeFragment.onRollTextClick(this.fragment, view);
                return;
            case 3:
                HomeFragment.onSearchButtonClick(this.fragment, view);
                return;
            default:
                HomeFragment.onSignBoxClick(this.fragment, view);
                return;
        }
    }
}
