/*
 * An InstallPermissionCheck that passes the query on to InstallPermissionHelper.canInstall.
 */
package app.download.install;

import android.content.Context;

import androidx.annotation.NonNull;

public final class HelperInstallPermissionCheck implements InstallPermissionCheck {

    @Override
    public boolean canInstall(@NonNull Context context) {
        return InstallPermissionHelper.canInstall(context);
    }
}
