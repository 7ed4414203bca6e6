/*
 * Static logging switch: logError writes to the Android error log under a tag prefixed with
 * CMCC-SDK: only after setEnabled(true), while logInfo discards its input.
 */
package com.cmic.gen.sdk.log;

import android.util.Log;

public class CmccLogger {

    private static final CmccLogger INSTANCE = new CmccLogger();
    private static boolean enabled = false;

    
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    
    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e("CMCC-SDK:" + tag, "" + message);
        }
    }

    
    public static void logInfo(String tag, String message) {
    }

}
