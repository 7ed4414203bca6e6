/*
 * Routes a click on the approval result screen to one of two instance methods of the stored
 * activity, chosen by the action code, and passes the clicked view.
 */
package com.alronor.emotionvalue.activity.certificate;

import android.view.View;

/** Click listener that forwards to the {@link ApprovalResultActivity} handler chosen by {@code action}. */
public final class ApprovalResultClickListener implements View.OnClickListener {
    public final int action;
    public final ApprovalResultActivity activity;

    public ApprovalResultClickListener(ApprovalResultActivity approvalResultActivity, int action) {
        this.action = action;
        this.activity = approvalResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ApprovalResultActivity approvalResultActivity = this.activity;
        switch (action) {
            case 0:
                approvalResultActivity.onGoShoppingClicked(view);
                return;
            // Any code other than 0 lands here, so a new button needs its own case before this
            // default.
            default:
                approvalResultActivity.onGoMainClicked(view);
                return;
        }
    }
}
