/*
 * Receives XPopup list selections on the feedback screen and passes the chosen position and text
 * to FeedbackActivity.
 */
package com.alronor.emotionvalue.activity.setting;

import com.lxj.xpopup.interfaces.OnSelectListener;

public final class FeedbackSelectListener implements OnSelectListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackSelectListener(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onSelect(int position, String text) {
        // Kind 0 treats the selection as a feedback type and any other kind treats it as a shop.
        // Both handlers get the same position and label.
        switch (this.kind) {
            case 0:
                FeedbackActivity.onTypeSelected(this.activity, position, text);
                return;
            default:
                FeedbackActivity.onShopSelected(this.activity, position, text);
                return;
        }
    }
}
