/*
 * Static holder for SDK-wide state. SdkInitializer.initialize fills the app context, start time
 * and config, while the task queue and registry exist from class load.
 */
package app.init;

import android.content.Context;

import core.AppConfig;
import core.StorageHelper;
import core.TaskQueue;

import java.util.concurrent.ConcurrentHashMap;

public final class GlobalState {
    /**
     * Set by SdkInitializer.initialize to an Application or the application context; null before
     * that, or when the device check stops initialization.
     */
    public static Context appContext = null;
    public static final TaskQueue taskRunner = new TaskQueue();
    public static final ConfigRegistry registry = new ConfigRegistry();
    public static volatile StorageHelper storage = null;
    /**
     * Milliseconds from System.currentTimeMillis, recorded during initialization.
     */
    public static long startTime;
    public static AppConfig config;

    public static String getSessionId() {
        return null;
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static ConfigRegistry getRegistry() {
        return registry;
    }

    public static TaskQueue getTaskRunner() {
        return taskRunner;
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static int getRetryCount() {
        return 0;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static StorageHelper getStorage() {
        // Double-checked lazy creation: the volatile field makes the built helper visible to other
        // threads, and the second check inside the lock stops two threads from each building one.
        // appContext should be set first, because the helper takes whatever context is stored at
        // that moment.
        if (storage == null) {
            synchronized (GlobalState.class) {
                if (storage == null) {
                    storage = new StorageHelper(appContext);
                }
            }
        }
        return storage;
    }

    public static ConcurrentHashMap<Integer, String> getMessageMap() {
        return null;
    }

    public static String getDefaultTag() {
        return "default";
    }
}
