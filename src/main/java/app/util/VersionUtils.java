/*
 * Checks the running Android API level against a minimum.
 */
package app.util;

import android.os.Build;

public final class VersionUtils {

    public static boolean isAbove19() {
        return isAboveVersion(Build.VERSION_CODES.KITKAT);
    }

    public static boolean isAboveVersion(int version) {
        // The check is inclusive, so isAbove19 is also true on API 19 itself.
        return Build.VERSION.SDK_INT >= version;
    }


}
