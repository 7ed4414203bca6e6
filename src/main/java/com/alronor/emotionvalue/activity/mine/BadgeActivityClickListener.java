/*
 * Routes clicks on the badge screen's back, previous and next controls to static handlers on the
 * badge activity, chosen by the id given at construction. Each handler gets the activity and the
 * clicked view.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;

public final class BadgeActivityClickListener implements View.OnClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final BadgeActivity activity;

    public BadgeActivityClickListener(BadgeActivity badgeActivity, int i) {
        this.id = i;
        this.activity = badgeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        BadgeActivity badgeActivity = this.activity;
        // Id 0 is back and id 1 is previous. Any other value, not just 2, moves to the next badge.
        switch (i) {
            case 0:
                BadgeActivity.onBackClick(badgeActivity, view);
                return;
            case 1:
                BadgeActivity.onPreviousBadgeClick(badgeActivity, view);
                return;
            default:
                BadgeActivity.onNextBadgeClick(badgeActivity, view);
                return;
        }
    }
}
