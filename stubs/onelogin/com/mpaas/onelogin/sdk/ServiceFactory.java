/*
 * Stand-in for mPaaS OneLogin's ServiceFactory (com.mpaas.onelogin.sdk), which no registry serves:
 * only the members this project calls. Carrier one-click login can't be had here: there is no
 * carrier gateway, so init has nothing to set up and no carrier token is ever issued; the app's
 * SMS and other sign-in paths are used instead.
 */
package com.mpaas.onelogin.sdk;

import android.app.Activity;
import android.content.Context;

import com.mpaas.onelogin.sdk.interfaces.IService;

public final class ServiceFactory {

    private ServiceFactory() {
    }

    public static void init(Context context) {
    }

    /** The one-click service for a screen: with no carrier gateway every attempt ends in an error. */
    public static IService create(Activity activity) {
        return (context, callback) -> callback.onError("6001", "本机号码一键登录不可用，请使用其他方式登录");
    }
}
