/*
 * Serves as the click listener for eleven OrderDetailActivity actions, from copying the order id
 * to viewing the signed and withholding contracts. The caseId chosen at construction fixes the
 * action, and each click calls the matching static method with the stored activity and the clicked
 * view. One activity can therefore own many listener instances that differ only by id.
 */
package com.alronor.emotionvalue.activity.order;

import android.view.View;

public final class OrderDetailClickListener implements View.OnClickListener {
    public final int caseId;
    public final OrderDetailActivity activity;

    public OrderDetailClickListener(OrderDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The switch reads caseId on every click, but the field is final, so a given instance
        // always runs the same handler; an instance built with 5, for example, always calls
        // onLogisticsClick.
        switch (caseId) {
            case 0:
                OrderDetailActivity.onCopyOrderIdClick(activity, view);
                return;
            case 1:
                OrderDetailActivity.onExpandInfoClick(activity, view);
                return;
            case 2:
                OrderDetailActivity.onCollapseInfoClick(activity, view);
                return;
            case 3:
                OrderDetailActivity.onCancelOrderClick(activity, view);
                return;
            case 4:
                OrderDetailActivity.onActionButtonClick(activity, view);
                return;
            case 5:
                OrderDetailActivity.onLogisticsClick(activity, view);
                return;
            case 6:
                OrderDetailActivity.onContactServiceClick(activity, view);
                return;
            case 7:
                OrderDetailActivity.onWishlistClick(activity, view);
                return;
            case 8:
                OrderDetailActivity.onViewNotarizeClick(activity, view);
                return;
            case 9:
                OrderDetailActivity.onViewSignContractClick(activity, view);
                return;
            // Ids 10 and above, and negative ids, all reach onViewWithholdContractClick, so a twelfth handler
            // needs its own case before this default.
            default:
                OrderDetailActivity.onViewWithholdContractClick(activity, view);
                return;
        }
    }
}
