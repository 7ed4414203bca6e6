/*
 * Routes clicks on the points redemption screen to its address, notes or submit handler, picked by
 * the id given at construction. Each handler receives the activity and the clicked view.
 */
package com.alronor.emotionvalue.activity.mine;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    // Selects which target method this instance dispatches to
    public final int id;
    public final PointsRedeemActivity activity;

    public ClickListener(PointsRedeemActivity pointsRedeemActivity, int i) {
        this.id = i;
        this.activity = pointsRedeemActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        PointsRedeemActivity pointsRedeemActivity = this.activity;
        // Ids 0 and 1 select address and notes. Every other id submits, so a listener built with
        // an unexpected id triggers submission on click.
        switch (i) {
            case 0:
                PointsRedeemActivity.onAddressClick(pointsRedeemActivity, view);
                return;
            case 1:
                PointsRedeemActivity.onNotesClick(pointsRedeemActivity, view);
                return;
            default:
                PointsRedeemActivity.onSubmitClick(pointsRedeemActivity, view);
                return;
        }
    }
}
