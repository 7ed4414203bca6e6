/*
 * Routes one of four AddAddressActivity click handlers through a single listener type, picked by
 * the mode given at construction. Mode 0 clears, 1 identifies, 2 saves, and any other value falls
 * through to the region handler.
 */
package com.alronor.emotionvalue.activity;

import android.view.View;

public final class AddAddressClickListener implements View.OnClickListener {
    public final AddAddressActivity activity;
    public final int mode;

    public AddAddressClickListener(AddAddressActivity addAddressActivity, int i) {
        this.mode = i;
        this.activity = addAddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mode is final, so a listener's target handler never changes after creation.
        switch (this.mode) {
            case 0:
                AddAddressActivity.onClearClick(this.activity, view);
                return;
            case 1:
                AddAddressActivity.onIdentifyClick(this.activity, view);
                return;
            case 2:
                AddAddressActivity.onSaveClick(this.activity, view);
                return;
            default:
                AddAddressActivity.onRegionClick(this.activity, view);
                return;
        }
    }
}
