/*
 * One click listener class that serves two ClassifiedFragment views, picks the handler by the type
 * code given at construction, and forwards the clicked view to that static handler.
 */
package com.alronor.emotionvalue.fragment;

import android.view.View;

public final class ClassifiedClickListener implements View.OnClickListener {
    public final int type;
    public final ClassifiedFragment fragment;

    public ClassifiedClickListener(ClassifiedFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p1) {
        switch (this.type) {
            case 0:
                ClassifiedFragment.onSearchBoxClick(fragment ,p1);
                break;
            // Any type other than 0, including negative or unexpected values, reaches the search
            // button handler.
            default:
                ClassifiedFragment.onSearchButtonClick(fragment ,p1);
                break;
        }
    }
}
