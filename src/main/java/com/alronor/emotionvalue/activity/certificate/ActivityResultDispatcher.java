/*
 * Delivers an Activity Result API result to one of six screens, and the action code chosen at
 * construction fixes both the handler and how the untyped result and target are cast. Code 0
 * receives a picked Uri, codes 1 and 2 a map, and the rest an ActivityResult. A code must
 * therefore match the contract it was registered with.
 */
package com.alronor.emotionvalue.activity.certificate;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.alronor.emotionvalue.activity.test.PhotoPickerDemoActivity;
import com.alronor.emotionvalue.activity.test.PhotoPickerDemoActivity2;
import com.alronor.emotionvalue.fragment.mine.IntegralRecordFragment;
import com.alronor.emotionvalue.fragment.mine.OrderListFragment;
import com.alronor.emotionvalue.short_play.fragment.ShortPlayHomeFragment;

import java.util.Map;

/** Activity result callback that forwards to the handler of {@code target} chosen by {@code action}. */
public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int action;
    /**
     * Held as Object because the target type differs per code, so a mismatched target throws
     * ClassCastException only when the result arrives.
     */
    public final Object target;

    public ActivityResultDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                CertificateActivity.onMediaPicked((CertificateActivity) target, (Uri) result);
                return;
            case 1:
                PhotoPickerDemoActivity.onPhotoPermissionResult((PhotoPickerDemoActivity) target, (Map) result);
                return;
            case 2:
                PhotoPickerDemoActivity2.onPhotoPermissionResult((PhotoPickerDemoActivity2) target, (Map) result);
                return;
            case 3:
                IntegralRecordFragment.handleActivityResult((IntegralRecordFragment) target, (ActivityResult) result);
                return;
            case 4:
                OrderListFragment.handleActivityResult((OrderListFragment) target, (ActivityResult) result);
                return;
            // Codes 5 and up, and negatives, go to the short play home fragment. A null result
            // passes the casts unchanged and reaches the handler as null.
            default:
                ShortPlayHomeFragment.onStartForResult((ShortPlayHomeFragment) target, (ActivityResult) result);
                return;
        }
    }
}
