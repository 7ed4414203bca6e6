/*
 * Decides once per process whether the current app version is being launched for the first time.
 * The key is "key_is_first_start_" plus the versionName. A missing key reads as true, and in that
 * case the key is then written as false. The answer is kept in the static field for the rest of
 * the process.
 */
package com.mpaas.mas.adapter.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class FirstStartChecker {

  /**
   * Null until the first call; after that it holds the cached answer.
   */
  public static Boolean firstStart;

  /** 当前版本是否首次启动，结果按版本号记录在 SharedPreferences 中 */
  public static boolean isFirstStart(Context context) {
    if (firstStart == null) {
      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
      StringBuilder sb = new StringBuilder();
      sb.append("key_is_first_start_");
      String versionName;
      try {
        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (Exception e) {
        e.printStackTrace();
        // If the package lookup fails, the key is just the prefix, so all versions share one flag.
        versionName = "";
      }
      sb.append(versionName);
      String key = sb.toString();

      boolean result = sp.getBoolean(key, true);
      if (firstStart == null) {
        firstStart = result;
        if (result) {
          // The key is written only on a true result, so a later process for the same version
          // reads false.
          sp.edit().putBoolean(key, false).apply();
        }
      }
    }
    return firstStart;
  }
}
