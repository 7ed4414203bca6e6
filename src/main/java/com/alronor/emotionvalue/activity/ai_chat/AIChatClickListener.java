/*
 * Routes a view click to one of two AIChatActivity handlers, chosen by the action code fixed at
 * construction. The listener passes the activity it was built with and the clicked view to that
 * handler.
 */
package com.alronor.emotionvalue.activity.ai_chat;

import android.view.View;

/** Click listener that forwards to the {@link AIChatActivity} handler chosen by {@code action}. */
public final class AIChatClickListener implements View.OnClickListener {
    public final int action;
    public final AIChatActivity activity;

    public AIChatClickListener(AIChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AIChatActivity activity = this.activity;
        switch (action) {
            case 0:
                AIChatActivity.onCloseClicked(activity, view);
                return;
            // Every code other than 0, negatives included, reloads.
            default:
                AIChatActivity.onReloadClicked(activity, view);
                return;
        }
    }
}
