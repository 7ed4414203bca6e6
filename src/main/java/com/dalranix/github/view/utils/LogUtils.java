/*
 * Gates error logging under the FastWebView tag on the mutable DEBUG flag, which starts false; d
 * discards its message.
 */
package com.dalranix.github.view.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "FastWebView";
    public static boolean DEBUG;

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void d(String msg) {
    }
}
