/*
 * Wraps two PhotoPickerDemoActivity handlers, one for the photo grid and one for the album
 * chooser, as a Kotlin one-argument function.
 */
package com.alronor.emotionvalue.activity.test;

import kotlin.jvm.functions.Function1;

public final class PhotoPickerDemoCallback implements Function1 {
    public final int kind;
    public final PhotoPickerDemoActivity activity;

    public PhotoPickerDemoCallback(PhotoPickerDemoActivity photoPickerDemoActivity, int i) {
        this.kind = i;
        this.activity = photoPickerDemoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to Integer. Any other kind casts it to the nested
        // PhotoPickerDemoActivity.Album type.
        switch (this.kind) {
            case 0:
                return PhotoPickerDemoActivity.onPhotoTileClick(this.activity, (Integer) obj);
            default:
                return PhotoPickerDemoActivity.onAlbumChosen(this.activity, (PhotoPickerDemoActivity.Album) obj);
        }
    }
}
