package com.alronor.emotionvalue.activity.mine.list;

import android.view.View;

/**
 * One click listener serves five views of SummaryPrivacyPolicyActivity. The caseId given to the
 * constructor fixes which handler this instance calls.
 */
public final class SummaryPrivacyPolicyClickListener implements View.OnClickListener {
    public final int caseId;
    public final SummaryPrivacyPolicyActivity activity;

    public SummaryPrivacyPolicyClickListener(SummaryPrivacyPolicyActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        SummaryPrivacyPolicyActivity activity = this.activity;
        switch (caseId) {
            case 0:
                SummaryPrivacyPolicyActivity.onFirstItemClick(activity, view);
                return;
            case 1:
                SummaryPrivacyPolicyActivity.onSecondItemClick(activity, view);
                return;
            case 2:
                SummaryPrivacyPolicyActivity.onThirdItemClick(activity, view);
                return;
            case 3:
                SummaryPrivacyPolicyActivity.onFourthItemClick(activity, view);
                return;
            // Ids 4 and above, and negative ids, all land here, so a sixth handler needs its own
            // case before this default.
            default:
                SummaryPrivacyPolicyActivity.onFifthItemClick(activity, view);
                return;
        }
    }
}
