/*
 * Requests a list of permissions through XXPermissions with no interceptor and forwards both
 * results unchanged to a caller-supplied callback. If every permission is already granted, it
 * calls onGranted with allGranted true and returns without starting a request.
 */
package com.alronor.emotionvalue.permissions.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionUtils0 {
    /**
     * Mirrors the two XXPermissions callbacks so callers need not implement the library interface
     * directly.
     */
    public interface PermissionCallback {
        void onGranted(@NonNull List<String> permissions, boolean allGranted);
        void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain);
    }

    public static void requestPermissions(Activity activity ,List<String> permissions, PermissionCallback callback) {
        // 判断传递进来的权限是否已经获取授权
        if (XXPermissions.isGranted(activity, permissions)) {
            callback.onGranted(permissions, true);
            return;
        }

        XXPermissions.with(activity)
                        .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (callback != null) {
                            callback.onDenied(permissions, doNotAskAgain);
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Unlike PermissionUtils, a partial grant arrives here as onGranted with
                        // allGranted false.
                        if (callback != null) {
                            callback.onGranted(permissions, allGranted);
                        }
                    }
                });
    }
}
