/*
 * Logs one of two error messages, depending on whether the context is null, and always returns
 * null instead of a directory.
 */
package app.core;

import android.content.Context;

import logging.Log2;

import java.io.File;

public abstract class LogFiles {
    public static File getLogDirectory(Context context) {
        if (context != null) {
            Log2.d("ERROR: XMSF not configure the instance of LogAgent.");
        } else {
            Log2.d("ERROR: Context cannot be null.");
        }
        return null;
    }
}
