/*
 * Wraps each permission request made through the permissions library. It shows a top dialog
 * explaining why the permissions are needed, using the given description or, when that is blank,
 * default text for the requested permissions. It then runs the library's default request with a
 * callback that closes the dialog before passing the result on. When a denial is permanent, it
 * also opens a dialog that points the user to the settings page.
 */
package com.alronor.emotionvalue.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.dialog.common.TopDialog;
import com.alronor.emotionvalue.permissions.util.PermissionTipsContent;
import com.alronor.emotionvalue.permissions.util.PermissionUtilsDialog;
import com.alronor.emotionvalue.utils.CommonUtils;

import java.util.List;

/**
 * 权限申请拦截器：申请时在顶部说明权限用途（传入的说明优先，否则按权限取默认文案），
 * 申请结束后关闭说明；被永久拒绝时弹窗引导去设置页开启。
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * May be null or blank; then the default explanation for the permissions is shown.
     */
    private final String description;

    public PermissionInterceptor(String description) {
        this.description = description;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        // The activity must be a FragmentActivity; any other type fails this cast.
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // CommonUtils.isEmpty trims, so a whitespace-only description also falls back to the
        // default text.
        String content = CommonUtils.isEmpty(description)
                ? PermissionTipsContent.getContent(activity, allPermissions)
                : description;
        TopDialog topDialog = new TopDialog(activity.getString(R.string.common_permission_alert), content);
        // The explanation is shown before the system prompt so it is visible while the user
        // decides.
        topDialog.show(fragmentActivity.getSupportFragmentManager(), "permission_description");

        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // dismissAllowingStateLoss avoids an exception when the result arrives after the
                // activity's state has been saved.
                topDialog.dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onGranted(permissions, allGranted);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                topDialog.dismissAllowingStateLoss();
                if (doNotAskAgain) {
                    // The settings dialog gets -1 and the original description, which may be null.
                    PermissionUtilsDialog.showPermissionUtilsDialog(activity, -1, permissions, description);
                }
                // The caller is still told of the denial after the settings dialog is opened.
                if (callback != null) {
                    callback.onDenied(permissions, doNotAskAgain);
                }
            }
        });
    }
}
