/*
 * Builds the picker's permission-description callback. When permissions are requested, it shows a
 * TopDialog explaining them at the top of the hosting activity. On dismissal it looks the dialog
 * up again by a shared fragment tag and closes it. That tag is the only link between the two
 * callbacks.
 */
package com.alronor.emotionvalue.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.dialog.common.TopDialog;
import com.alronor.emotionvalue.permissions.util.PermissionTipsContent;

import java.util.Arrays;

/**
 * 相册选择器申请权限时，在顶部显示权限用途说明，申请结束后关闭
 */
public class PermissionDialogUtils {

    private static final String TAG_DESCRIPTION = "permission_description";

    private PermissionDialogUtils() {
    }

    public static OnPermissionDescriptionListener getPermissionDescriptionListener() {
        return new OnPermissionDescriptionListener() {
            @Override
            public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                FragmentActivity activity = fragment.getActivity();
                // Nothing is shown when the fragment has no activity or its activity is finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The explanation text is built from exactly the permissions in this request.
                String content = PermissionTipsContent.getContent(activity, Arrays.asList(permissionArray));
                new TopDialog(activity.getString(R.string.common_permission_alert), content)
                        .show(activity.getSupportFragmentManager(), TAG_DESCRIPTION);
            }

            @Override
            public void onDismiss(Fragment fragment) {
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(TAG_DESCRIPTION);
                // The type check also returns quietly when no dialog was shown.
                // dismissAllowingStateLoss avoids the IllegalStateException a normal dismiss would
                // throw after the activity has saved its state.
                if (dialog instanceof TopDialog) {
                    ((TopDialog) dialog).dismissAllowingStateLoss();
                }
            }
        };
    }
}
