/*
 * Forwards button clicks on the face test screen to TestFaceActivity's init handler or its verify
 * handler, chosen by kind.
 */
package com.alronor.emotionvalue.activity.test;

import android.view.View;

public final class TestFaceClickListener implements View.OnClickListener {
    public final int kind;
    public final TestFaceActivity activity;

    public TestFaceClickListener(TestFaceActivity testFaceActivity, int i) {
        this.kind = i;
        this.activity = testFaceActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs onInitButtonClick; every other value runs onVerifyButtonClick.
        switch (this.kind) {
            case 0:
                this.activity.onInitButtonClick(view);
                return;
            default:
                this.activity.onVerifyButtonClick(view);
                return;
        }
    }
}
