/*
 * Application class built on MultiDexApplication; its onCreate runs the base setup, then calls a
 * private helper and ignores the boolean it returns.
 */
package com.alronor.emotionvalue.x5webview;

import androidx.multidex.MultiDexApplication;

public class X5Application extends MultiDexApplication {

    private static final String TAG = "DemoApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        this.startX5WebProcessPreinitService();
    }

    private boolean startX5WebProcessPreinitService() {
        return false;
    }
}
