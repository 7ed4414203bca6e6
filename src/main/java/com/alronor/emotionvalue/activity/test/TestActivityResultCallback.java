/*
 * Receives activity results for TestActivity and passes them on, either as a list of picked photos
 * or as a raw ActivityResult.
 */
package com.alronor.emotionvalue.activity.test;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class TestActivityResultCallback implements ActivityResultCallback {
    public final int kind;
    public final TestActivity activity;

    public TestActivityResultCallback(TestActivity testActivity, int i) {
        this.kind = i;
        this.activity = testActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind 0 expects a List and any other kind an ActivityResult. The raw callback type leaves
        // the cast to this switch, so a launcher paired with the wrong kind fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                TestActivity.onPhotosPicked(this.activity, (List) obj);
                return;
            default:
                TestActivity.onMorePhotosResult(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
