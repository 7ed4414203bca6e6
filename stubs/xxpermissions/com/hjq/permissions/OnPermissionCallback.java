/* Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: only the members this
 * project calls. The answer to a request: the permissions granted, then those denied. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
