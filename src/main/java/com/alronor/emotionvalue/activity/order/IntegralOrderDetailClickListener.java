/*
 * Turns three static click handlers of IntegralOrderDetailActivity into a View.OnClickListener.
 * Each instance is bound to one activity and one caseId, and every click calls the chosen handler
 * with that activity and the clicked view.
 */
package com.alronor.emotionvalue.activity.order;

import android.view.View;

public final class IntegralOrderDetailClickListener implements View.OnClickListener {
    public final int caseId;
    public final IntegralOrderDetailActivity activity;

    public IntegralOrderDetailClickListener(IntegralOrderDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        IntegralOrderDetailActivity activity = this.activity;
        switch (caseId) {
            case 0:
                IntegralOrderDetailActivity.onFirstClick(activity, view);
                return;
            case 1:
                IntegralOrderDetailActivity.onSecondClick(activity, view);
                return;
            // Ids other than 0 and 1 all reach onThirdClick, so caseId 2 and caseId 5 act alike.
            default:
                IntegralOrderDetailActivity.onThirdClick(activity, view);
                return;
        }
    }
}
