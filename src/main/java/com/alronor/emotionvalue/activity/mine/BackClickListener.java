/*
 * Routes a click to a handler on one of three screens, chosen by the id fixed at construction. The
 * target is held as a plain Object because id 0 stores a Dialog rather than an activity. Each
 * branch casts it to what its handler expects.
 */
package com.alronor.emotionvalue.activity.mine;

import android.app.Dialog;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final Object target;

    public BackClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        // Any id other than 0 or 1 needs a SignInActivity target, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                BadgeActivity.onDismissDialogClick((Dialog) obj, view);
                return;
            case 1:
                PointsDetailActivity.onBackClick((PointsDetailActivity) obj, view);
                return;
            default:
                SignInActivity.onSignRecordClick((SignInActivity) obj, view);
                return;
        }
    }
}
