/*
 * Applies the same five-way click routing as the first demo's listener, but bound to
 * PhotoPickerDemoActivity2. Each kind number maps to the same-named handler in both demos, so the
 * numbering can be reused across the two screens.
 */
package com.alronor.emotionvalue.activity.test;

import android.view.View;

public final class PhotoPickerDemo2ClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoPickerDemoActivity2 activity;

    public PhotoPickerDemo2ClickListener(PhotoPickerDemoActivity2 photoPickerDemoActivity2, int i) {
        this.kind = i;
        this.activity = photoPickerDemoActivity2;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is cancel, 1 is confirm, 2 is the album selector and 3 is the album list top.
        // Kind 4 and any value outside 0 to 3 reach onAlbumListBottomClick.
        switch (this.kind) {
            case 0:
                PhotoPickerDemoActivity2.onCancelClick(this.activity, view);
                return;
            case 1:
                PhotoPickerDemoActivity2.onConfirmButtonClick(this.activity, view);
                return;
            case 2:
                PhotoPickerDemoActivity2.onAlbumSelectorClick(this.activity, view);
                return;
            case 3:
                PhotoPickerDemoActivity2.onAlbumListTopClick(this.activity, view);
                return;
            default:
                PhotoPickerDemoActivity2.onAlbumListBottomClick(this.activity, view);
                return;
        }
    }
}
