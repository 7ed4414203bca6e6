package app.download.install;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Checks whether this app may install packages; implementations differ in their fallbacks.
 */
public interface InstallPermissionCheck {

    /**
     * can install apk
     *
     * @param context context
     * @return boolean can install or not
     */
    boolean canInstall(@NonNull Context context);
}
