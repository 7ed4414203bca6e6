/*
 * Routes a dialog button click to one of two activity handlers, chosen by an integer code fixed at
 * construction: code 0 goes to the H5Activity handler and any other code to the TestActivity
 * handler.
 */
package com.belretra.facesdk;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alronor.emotionvalue.activity.test.TestActivity;

public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                H5Activity.onDialogButtonClick((H5Activity) this.activity, dialogInterface, i);
                return;
            // Any type other than 0 lands here, so the stored activity must really be a
            // TestActivity or the cast throws ClassCastException.
            default:
                TestActivity.onConfigResetClicked((TestActivity) this.activity, dialogInterface, i);
                return;
        }
    }
}
