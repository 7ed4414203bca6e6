/*
 * Wraps an XXPermissions request so the caller's callback sees either a full grant or a denial.
 * Permissions that are already granted go straight to onGranted. Otherwise the request runs
 * through a PermissionInterceptor built with an optional description, and a partial grant is
 * reported to the caller as a denial.
 */
package com.alronor.emotionvalue.permissions.util;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alronor.emotionvalue.permissions.PermissionInterceptor;

import java.util.Arrays;
import java.util.List;

public class PermissionUtils {

    /**
     * Same as requestPermissionWithDescription, with no description text passed to the
     * interceptor.
     */
    public static void requestPermissionCallBack(Activity activity, OnPermissionCallback callback, String... permissions) {
        requestPermissionWithDescription(activity, callback, null, permissions);

    }

    public static void requestPermissionWithDescription(Activity activity, OnPermissionCallback callback, @Nullable String description, String... permissions) {
        FragmentActivity appCompatActivity = (FragmentActivity) activity;
        List<String> permissionsAll = Arrays.asList(permissions);
        // 判断传递进来的权限是否已经获取授权
        if (XXPermissions.isGranted(appCompatActivity, permissions)) {
            callback.onGranted(permissionsAll, true);
            return;
        }

        XXPermissions.with(appCompatActivity).permission(permissions)
                .interceptor(new PermissionInterceptor(description))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (callback != null) {
                            callback.onDenied(permissions, doNotAskAgain);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant, where allGranted is false, becomes onDenied with
                        // doNotAskAgain false, so the caller gets onGranted only when every
                        // permission was granted.
                        if (allGranted) {
                            if (callback != null) {
                                callback.onGranted(permissions, allGranted);
                            }
                        } else {
                            if (callback != null) {
                                callback.onDenied(permissions, false);
                            }
                        }
                    }
                });
    }
}
