/*
 * Lazily created singleton that holds the application Context so code without an Activity can read
 * strings and resource names. initialize must run before any getter, and cleanup drops the
 * context. After cleanup, every getter throws IllegalStateException until initialize is called
 * again.
 */
package com.alronor.emotionvalue.resource;

import android.content.Context;
import android.content.res.Resources;

import com.alronor.emotionvalue.utils.MyLogUtils;

/**
 * 资源访问入口：保存 Application 的 Context，供没有 Activity 的地方读取字符串和资源名。
 */
public class ResourceManager {
    private static final String TAG = "ResourceManager";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ResourceManager instance;

    private Context applicationContext;

    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        if (instance == null) {
            synchronized (ResourceManager.class) {
                if (instance == null) {
                    instance = new ResourceManager();
                }
            }
        }
        return instance;
    }

    public void initialize(Context context) {
        // Storing the application context rather than the one passed in keeps no Activity alive
        // through this singleton.
        applicationContext = context.getApplicationContext();
    }

    public void cleanup() {
        applicationContext = null;
    }

    private Resources getResources() {
        if (applicationContext == null) {
            // Fails loudly instead of returning null strings when initialize was never called or
            // cleanup already ran.
            throw new IllegalStateException("ResourceManager is not initialized");
        }
        return applicationContext.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public boolean resourceExists(int resId) {
        // getResourceName throws NotFoundException for an unknown id, which is turned into false
        // plus a warning log.
        try {
            getResources().getResourceName(resId);
            return true;
        } catch (Resources.NotFoundException e) {
            MyLogUtils.w(TAG, "resource not found: " + resId);
            return false;
        }
    }

    public String getResourcePackageName(int resId) {
        return getResources().getResourcePackageName(resId);
    }

    public String getResourceTypeName(int resId) {
        return getResources().getResourceTypeName(resId);
    }

    public String getResourceEntryName(int resId) {
        return getResources().getResourceEntryName(resId);
    }
}
