/*
 * Sends view clicks to one of two FraudListActivity handlers, chosen by the final mode field: mode
 * 0 goes to the copy handler and every other mode goes to the toggle handler.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

public final class FraudListClickListener implements View.OnClickListener {
    public final FraudListActivity activity;
    public final int mode;

    public FraudListClickListener(FraudListActivity fraudListActivity, int i) {
        this.mode = i;
        this.activity = fraudListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onCopyClick(view);
                return;
            default:
                this.activity.onToggleClick(view);
                return;
        }
    }
}
