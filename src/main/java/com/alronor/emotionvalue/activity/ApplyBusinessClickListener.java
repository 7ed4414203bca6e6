/*
 * Forwards each click, with the clicked View, to one of four static ApplyBusinessActivity
 * handlers. The caseId given at construction picks the handler, so a separate instance is needed
 * for each behaviour. The View is passed through untouched.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

public final class ApplyBusinessClickListener implements View.OnClickListener {
    /**
     * 0 is get-code, 1 is submit and 2 is call. Every other value, negatives included, falls to
     * copy-email.
     */
    public final int caseId;
    public final ApplyBusinessActivity activity;

    public ApplyBusinessClickListener(ApplyBusinessActivity applyBusinessActivity, int caseId) {
        this.caseId = caseId;
        this.activity = applyBusinessActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        switch (caseId) {
            case 0:
                ApplyBusinessActivity.onGetCodeClicked(this.activity, view);
                return;
            case 1:
                ApplyBusinessActivity.onSubmitClicked(this.activity, view);
                return;
            case 2:
                ApplyBusinessActivity.onCallClicked(this.activity, view);
                return;
            default:
                ApplyBusinessActivity.onCopyEmailClicked(this.activity, view);
                return;
        }
    }
}
