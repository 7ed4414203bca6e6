/*
 * Sends clicks to RecommendPageFragment's go-look or quota handler and passes the clicked view
 * through.
 */
package com.alronor.emotionvalue.fragment.home;

import android.view.View;

public final class RecommendPageClickListener implements View.OnClickListener {
    /**
     * 0 picks the go-look handler, and all other values pick the quota handler.
     */
    public final int type;
    public final RecommendPageFragment fragment;

    public RecommendPageClickListener(RecommendPageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RecommendPageFragment.onGoLookClick(this.fragment, view);
                return;
            default:
                RecommendPageFragment.onQuotaClick(this.fragment, view);
                return;
        }
    }
}
