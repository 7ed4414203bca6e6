/*
 * Reads the active network from ConnectivityManager to tell whether the device is connected and
 * whether that connection is Wi-Fi or mobile. A null context or a missing service counts as no
 * network.
 */
package com.alronor.emotionvalue.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alronor.emotionvalue.base.BaseApplication;

/**
 * 网络状态
 */
public class NetWorkStatusUtil {

    /** 移动网络 */
    public static final int NETWORK_MOBILE = 0;
    /** WIFI */
    public static final int NETWORK_WIFI = 1;
    /** 无网络 */
    public static final int NETWORK_NONE = -1;

    private NetWorkStatusUtil() {
    }

    public static boolean isConnected() {
        // Uses the application context from BaseApplication, so callers need no context of their
        // own.
        return checkNetWorkAvaliable(BaseApplication.getContext());
    }

    public static boolean checkNetWorkAvaliable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 0 = 移动网络，1 = WIFI，-1 = 无网络
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // A connected network of another type, such as Ethernet, is reported as NETWORK_NONE here,
        // although checkNetWorkAvaliable returns true for it.
        return NETWORK_NONE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
