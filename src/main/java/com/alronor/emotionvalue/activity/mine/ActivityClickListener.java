/*
 * Routes a view click on the account security screen to one of four static option handlers, chosen
 * by the id given at construction. Each handler receives both the activity and the clicked view.
 * One listener class can therefore serve several views that differ only by id.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final AccountSecurityActivity activity;

    public ActivityClickListener(AccountSecurityActivity accountSecurityActivity, int i) {
        this.id = i;
        this.activity = accountSecurityActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        AccountSecurityActivity accountSecurityActivity = this.activity;
        // Ids 0 to 2 map to the first three options. Any other id, including a negative one, runs
        // the fourth option handler.
        switch (i) {
            case 0:
                AccountSecurityActivity.onFirstOptionClick(accountSecurityActivity, view);
                return;
            case 1:
                AccountSecurityActivity.onSecondOptionClick(accountSecurityActivity, view);
                return;
            case 2:
                AccountSecurityActivity.onThirdOptionClick(accountSecurityActivity, view);
                return;
            default:
                AccountSecurityActivity.onFourthOptionClick(accountSecurityActivity, view);
                return;
        }
    }
}
