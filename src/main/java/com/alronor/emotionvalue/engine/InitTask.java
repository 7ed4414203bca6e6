/*
 * Runs one of three jobs that need a Context, chosen by the type code fixed at construction: 0
 * calls ImageLoaderUtil.clearDiskCache, 1 calls StartupInitializer.runDeferredInit, and any other
 * value calls CleanCacheUtil.clearDiskCache2, on whatever thread executes the Runnable.
 */
package com.alronor.emotionvalue.engine;

import android.content.Context;

import com.alronor.emotionvalue.startup.StartupInitializer;
import com.alronor.emotionvalue.utils.common.CleanCacheUtil;

public final class InitTask implements Runnable {
    public final int type;
    public final Context context;

    public InitTask(Context context , int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ImageLoaderUtil.clearDiskCache(this.context);
                break;
            case 1:
                StartupInitializer.runDeferredInit(this.context);
                break;
            default:
                CleanCacheUtil.clearDiskCache2(this.context);
                break;
        }
    }
}
