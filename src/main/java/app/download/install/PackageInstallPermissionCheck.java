/*
 * Checks whether this app may request package installs, using
 * PackageManager.canRequestPackageInstalls.
 */
package app.download.install;

import android.content.Context;

import androidx.annotation.NonNull;

public final class PackageInstallPermissionCheck implements InstallPermissionCheck {
    @Override
    public boolean canInstall(@NonNull Context context) {
        // The result starts as true, so a null context or any Throwable from the call reports
        // install permission as granted.
        boolean hasInstallPermission = true;
        try {
            if (context != null) {
                hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            }
        } catch (Throwable ignore) {

        }
        return hasInstallPermission;
    }

}
