/*
 * Routes clicks to one of five item handlers on UserInfoCollectionListActivity, chosen by the
 * caseId given at construction. The same activity and id serve every click, and the view is
 * forwarded as it is.
 */
package com.alronor.emotionvalue.activity.mine.list;

import android.view.View;

public final class UserInfoCollectionClickListener implements View.OnClickListener {
    public final int caseId;
    public final UserInfoCollectionListActivity activity;

    public UserInfoCollectionClickListener(UserInfoCollectionListActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        UserInfoCollectionListActivity activity = this.activity;
        switch (caseId) {
            case 0:
                activity.onFirstItemClick(view);
                return;
            case 1:
                activity.onSecondItemClick(view);
                return;
            case 2:
                activity.onThirdItemClick(view);
                return;
            case 3:
                activity.onFourthItemClick(view);
                return;
            // Ids outside 0 to 3 all fall through to onFifthItemClick; for example, caseId 7 or -1
            // behaves exactly like 4.
            default:
                activity.onFifthItemClick(view);
                return;
        }
    }
}
