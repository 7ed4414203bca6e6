/*
 * Stand-in for mPaaS OneLogin's ServiceFactory (com.mpaas.onelogin.sdk), which no registry serves:
 * only the members this project calls. Carrier one-click login can't be had here: there is no
 * carrier gateway, so init has nothing to set up and no carrier token is ever issued; the app's
 * SMS and other sign-in paths are used instead.
 */
package com.mpaas.onelogin.sdk;

import android.content.Context;

public final class ServiceFactory {

    private ServiceFactory() {
    }

    public static void init(Context context) {
    }
}
