/*
 * Picks a cache directory: the app's external cache when storage is mounted and the system returns
 * one, otherwise the internal cache.
 */
package com.alronor.emotionvalue.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 磁盘缓存目录
 */
public class DiskUtils {

    private DiskUtils() {
    }

    /**
     * SD 卡可用时用外部缓存目录，否则用内部缓存目录
     */
    public static File getDiskCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can still return null while mounted, so this check keeps the
        // internal fallback.
        return dir != null ? dir : context.getCacheDir();
    }
}
