/*
 * Three unrelated helpers: reading the UMENG_CHANNEL manifest meta-data value, creating a random
 * UUID string, and hiding the soft keyboard for an activity.
 */
package com.alronor.emotionvalue.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.UUID;

/**
 * 渠道、UUID 与软键盘等零散工具
 */
public class YqlUtils {

    private static final String TAG = "YqlUtils";

    private YqlUtils() {
    }

    /**
     * 读取清单 meta-data 中的 UMENG_CHANNEL，没有时返回空串
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object channel = metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    // toString keeps meta-data that is not a string usable: a numeric value stored
                    // as an Integer, such as 123, comes back as "123".
                    return channel.toString();
                }
            }
        } catch (Exception e) {
            // Any lookup failure, such as the package not being found, is logged and the method
            // returns the empty string.
            MyLogUtils.e(TAG, "getChannel failed", e);
        }
        return "";
    }

    public static String getUUID() {
        // A new random version-4 value on every call, 36 characters including hyphens.
        return UUID.randomUUID().toString();
    }

    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies the window token, so the keyboard can
        // still be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
