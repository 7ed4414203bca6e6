/*
 * Defers one of three argument-free HomeMallFragment actions as a Runnable, chosen by its type
 * code.
 */
package com.alronor.emotionvalue.fragment.home;

public final class HomeMallFragmentRunnable implements Runnable {
    /**
     * 0 shows the credit-limit popup and 1 runs the ViewPager-ready step, while any other value
     * scrolls the home view to the top.
     */
    public final int type;
    public final HomeMallFragment fragment;

    public HomeMallFragmentRunnable(HomeMallFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                HomeMallFragment.showCreditLimitPopup(this.fragment);
                return;
            case 1:
                HomeMallFragment.onViewPagerReady(this.fragment);
                return;
            default:
                HomeMallFragment.scrollHomeToTop(this.fragment);
                return;
        }
    }
}
