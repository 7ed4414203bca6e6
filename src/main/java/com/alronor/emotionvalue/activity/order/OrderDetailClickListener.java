package com.alronor.emotionvalue.activity.order;

import android.view.View;

/**
 * Click listener for eleven OrderDetailActivity handlers. caseId is set once in the constructor
 * and fixes which handler this instance calls for its whole life.
 */
public final class OrderDetailClickListener implements View.OnClickListener {
    public final int caseId;
    public final OrderDetailActivity activity;

    public OrderDetailClickListener(OrderDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        OrderDetailActivity activity = this.activity;
        switch (caseId) {
            case 0:
                OrderDetailActivity.onFirstClick(activity, view);
                return;
            case 1:
                OrderDetailActivity.onSecondClick(activity, view);
                return;
            case 2:
                OrderDetailActivity.onThirdClick(activity, view);
                return;
            case 3:
                OrderDetailActivity.onFourthClick(activity, view);
                return;
            case 4:
                OrderDetailActivity.onFifthClick(activity, view);
                return;
            case 5:
                OrderDetailActivity.onSixthClick(activity, view);
                return;
            case 6:
                OrderDetailActivity.onSeventhClick(activity, view);
                return;
            case 7:
                OrderDetailActivity.onEighthClick(activity, view);
                return;
            case 8:
                OrderDetailActivity.onNinthClick(activity, view);
                return;
            case 9:
                OrderDetailActivity.onTenthClick(activity, view);
                return;
            // Ids 10 and above, and negative ids, all reach onEleventhClick, so a twelfth handler
            // needs its own case before this default.
            default:
                OrderDetailActivity.onEleventhClick(activity, view);
                return;
        }
    }
}
