/*
 * Dispatches clicks in the first photo picker demo to one of five static PhotoPickerDemoActivity
 * handlers, chosen by the kind given at construction. Each button therefore needs its own listener
 * instance with its own kind.
 */
package com.alronor.emotionvalue.activity.test;

import android.view.View;

public final class PhotoPickerDemoClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoPickerDemoActivity activity;

    public PhotoPickerDemoClickListener(PhotoPickerDemoActivity photoPickerDemoActivity, int i) {
        this.kind = i;
        this.activity = photoPickerDemoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is cancel, 1 is confirm, 2 is the album selector and 3 is the top of the album
        // list. Kind 4 and any other value go to onAlbumListBottomClick.
        switch (this.kind) {
            case 0:
                PhotoPickerDemoActivity.onCancelClick(this.activity, view);
                return;
            case 1:
                PhotoPickerDemoActivity.onConfirmButtonClick(this.activity, view);
                return;
            case 2:
                PhotoPickerDemoActivity.onAlbumSelectorClick(this.activity, view);
                return;
            case 3:
                PhotoPickerDemoActivity.onAlbumListTopClick(this.activity, view);
                return;
            default:
                PhotoPickerDemoActivity.onAlbumListBottomClick(this.activity, view);
                return;
        }
    }
}
