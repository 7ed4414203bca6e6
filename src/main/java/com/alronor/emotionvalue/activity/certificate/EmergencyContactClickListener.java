/*
 * Routes taps on the emergency contact form to the activity's static handlers. Codes 0 and 1
 * handle the relation field of the first and second contact, and any other code submits.
 */
package com.alronor.emotionvalue.activity.certificate;

import android.view.View;

/** Click listener that forwards to the {@link EmergencyContactActivity} handler chosen by {@code action}. */
public final class EmergencyContactClickListener implements View.OnClickListener {
    public final int action;
    public final EmergencyContactActivity activity;

    public EmergencyContactClickListener(EmergencyContactActivity emergencyContactActivity, int action) {
        this.action = action;
        this.activity = emergencyContactActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Because submit is the default, an unassigned or mistyped code submits the form rather
        // than doing nothing.
        switch (action) {
            case 0:
                EmergencyContactActivity.onContact1RelationClicked(activity, view);
                return;
            case 1:
                EmergencyContactActivity.onContact2RelationClicked(activity, view);
                return;
            default:
                EmergencyContactActivity.onSubmitClicked(activity, view);
                return;
        }
    }
}
