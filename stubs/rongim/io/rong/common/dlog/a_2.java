/*
 * Stand-in for an R8 outline class that the shrinker placed in Rong Cloud IM's package
 * (io.rong.common.dlog): helpers that the project's own code calls (ConfigManager, ViewUtils),
 * written from those callers.
 */
package io.rong.common.dlog;

import android.content.SharedPreferences;
import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    /** Logs a failure: the message is the given text followed by the exception's message. */
    public static void D(Throwable e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString(), e);
    }

    public static void v(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
