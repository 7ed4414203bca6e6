/* Stand-in for CityPicker (com.lljjcoder), which no registry serves: only the members this project calls.
 * The height of the status bar. */
package com.lljjcoder.utils;

import android.content.Context;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
