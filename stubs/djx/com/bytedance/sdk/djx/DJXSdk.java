/*
 * Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves:
 * only the members this project calls. It has no content server: start succeeds once init has
 * run, the content service reads its dramas from the setting file named in init (an asset of the
 * app), and the widgets are empty fragments.
 * Results are handed over on the main thread, after the call returns.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final IDJXService SERVICE = new DramaService();
    private static final IDJXWidgetFactory FACTORY = new WidgetFactory();
    private static Context context;
    private static String settingFile;
    private static boolean started;

    private DJXSdk() {
    }

    public static void init(Context context, String settingFile, DJXSdkConfig config) {
        DJXSdk.context = context.getApplicationContext();
        DJXSdk.settingFile = settingFile;
    }

    public static void start(StartListener listener) {
        HANDLER.post(() -> {
            if (context == null) {
                DJXError error = new DJXError();
                error.code = -1;
                error.msg = "DJXSdk.init has not run";
                listener.onStartComplete(false, error.msg, error);
                return;
            }
            started = true;
            listener.onStartComplete(true, "success", null);
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    static Context context() {
        return context;
    }

    static String settingFile() {
        return settingFile;
    }

    static void post(Runnable task) {
        HANDLER.post(task);
    }
}
