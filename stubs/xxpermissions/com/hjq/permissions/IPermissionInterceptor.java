/* Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: only the members this
 * project calls. Runs the request; an implementation may first explain it to the user, then call the
 * default to ask the system. */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        XXPermissions.launch(activity, allPermissions, callback);
    }
}
