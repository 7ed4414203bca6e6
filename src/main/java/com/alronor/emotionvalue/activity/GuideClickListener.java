/*
 * Forwards clicks on the guide screens to instance methods of GuideActivity, called directly on
 * the stored activity. The caseId chosen at construction picks the step.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

public final class GuideClickListener implements View.OnClickListener {
    public final int caseId;
    public final GuideActivity activity;

    public GuideClickListener(GuideActivity guideActivity, int caseId) {
        this.caseId = caseId;
        this.activity = guideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        // 0 advances from the first guide page and 1 from the second. Any other value runs the
        // third-page action.
        switch (caseId) {
            case 0:
                this.activity.onGuideOneNextClick(view);
                return;
            case 1:
                this.activity.onGuideTwoNextClick(view);
                return;
            default:
                this.activity.onGuideThreeClick(view);
                return;
        }
    }
}
