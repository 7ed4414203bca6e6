/*
 * Stand-in for an R8 outline class that the shrinker placed in Filament's package
 * (com.google.android.filament.utils, which no registry serves): helpers that the project's own code
 * calls (ConfigManager, FeedbackActivity, ForceDownloadDialog, PermissionUtils0), written from
 * those callers. Nothing of the 3D renderer itself is called by the project's own code.
 */
package com.google.android.filament.utils;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

public final class v0 {

    private v0() {
    }

    /** Hands the permission request on unchanged. */
    public static <T> T b(T request) {
        return request;
    }

    /** The text typed into a field, without surrounding blanks. */
    public static String c(TextView view) {
        return view.getText().toString().trim();
    }

    public static void f(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Logs a labelled value under the given tag. */
    public static void n(String label, String value, String tag) {
        Log.d(tag, label + value);
    }
}
