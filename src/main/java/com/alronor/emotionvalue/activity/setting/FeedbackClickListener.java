/*
 * Forwards clicks on the feedback screen to FeedbackActivity's type, shop or submit handler,
 * chosen by the kind set at construction.
 */
package com.alronor.emotionvalue.activity.setting;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onTypeClicked and kind 1 calls onShopClicked. Kind 2 and any other value
        // reach onSubmitClicked, so a mistaken kind ends up submitting.
        switch (this.kind) {
            case 0:
                this.activity.onTypeClicked(this.activity, view);
                return;
            case 1:
                this.activity.onShopClicked(this.activity, view);
                return;
            default:
                this.activity.onSubmitClicked(this.activity, view);
                return;
        }
    }
}
