/*
 * Adapts PhotoPickerDemoActivity2's item-click handler and album-chosen handler to a Kotlin
 * one-argument function.
 */
package com.alronor.emotionvalue.activity.test;

import kotlin.jvm.functions.Function1;

public final class PhotoPickerDemo2Callback implements Function1 {
    public final int kind;
    public final PhotoPickerDemoActivity2 activity;

    public PhotoPickerDemo2Callback(PhotoPickerDemoActivity2 photoPickerDemoActivity2, int i) {
        this.kind = i;
        this.activity = photoPickerDemoActivity2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects an Integer. Any other kind expects PhotoPickerDemoActivity2.Album, not
        // the first demo's Album type, and a wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PhotoPickerDemoActivity2.onPhotoItemClick(this.activity, (Integer) obj);
            default:
                return PhotoPickerDemoActivity2.onAlbumChosen(this.activity, (PhotoPickerDemoActivity2.Album) obj);
        }
    }
}
