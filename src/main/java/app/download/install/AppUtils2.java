/*
 * Looks up an installed package through the PackageManager obtained from dl.xl(). getAppInfo
 * builds an AppInfo from the package's label, icon, source path, version name and code, and system
 * flag, or returns null when the package manager is missing or the package is unknown.
 * getAppVersionCode returns only the version code, or -1 when the name is blank or the lookup
 * fails.
 */
package app.download.install;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.ss.android.socialbase.downloader.downloader.dl;

public abstract class AppUtils2 {
    public static AppInfo getAppInfo(String packageName) {
        Drawable iconDrawable;
        try {
            PackageManager pm = dl.xl().getPackageManager();
            if (pm == null) return null;

            PackageInfo info = pm.getPackageInfo(packageName, 0);
            if (info != null) {
                ApplicationInfo applicationInfo = info.applicationInfo;
                String pkgName = info.packageName;
                // The label falls back to "" when there is no ApplicationInfo or it has no label.
                String appName = (applicationInfo != null && applicationInfo.loadLabel(pm) != null ? applicationInfo.loadLabel(pm).toString() : "");

                try {
                    // A failure while loading the icon is caught here, so the AppInfo is still
                    // returned with a null icon.
                    iconDrawable = applicationInfo.loadIcon(pm);
                } catch (Exception ignore) {
                    iconDrawable = null;
                }
                // The last argument is true when the FLAG_SYSTEM bit is set in the application
                // flags.
                return new AppInfo(pkgName, appName, iconDrawable, applicationInfo.sourceDir,
                        info.versionName, info.versionCode,
                        ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught here; it is logged and the method then returns
            // null.
            com.ss.android.socialbase.downloader.m.z_2.gc("AppUtils", "getAppInfo:" + e.getMessage());
        }
        return null;
    }

    /**
     * get the application's version code
     *
     * @param pkgName the application's package name
     * @return int the application's version code
     */
    public static int getAppVersionCode(String pkgName) {
        if (pkgName != null && pkgName.length() > 0) {
            // judge the package name is valid
            for (int i = 0, N = pkgName.length(); i < N; i++) {
                char c = pkgName.charAt(i);
                if (!Character.isWhitespace(c)) {
                    try {
                        PackageManager pm = dl.xl().getPackageManager();
                        PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                        if (pi != null) {
                            return pi.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        com.ss.android.socialbase.downloader.m.z_2.gc("AppUtils", "getAppVersionCode:" + e.getMessage());
                    }
                    // The break means the lookup runs at most once, at the first non-whitespace
                    // character, whether it succeeds or fails.
                    break;
                }
            }
        }
        return -1;
    }
}
