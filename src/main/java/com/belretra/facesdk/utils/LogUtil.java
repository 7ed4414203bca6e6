package com.belretra.facesdk.utils;

import android.util.Log;

/**
 * Log output of the face SDK under one tag.
 */
public final class LogUtil {
    private static final String TAG = "EsignSDK";

    private LogUtil() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
