/*
 * Clears cached data from several places: WebView cache and history plus a private "x5webview"
 * directory, Glide memory cache and a background disk-cache task, and the files under the app's
 * "logs" directory. clearAllCache runs all three clearers in turn, and deleteDir removes
 * directories recursively.
 */
package com.alronor.emotionvalue.utils.common;

import android.content.Context;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.alronor.emotionvalue.engine.InitTask;

import java.io.File;

public class CleanCacheUtil {

    /**
     * 清理图片磁盘缓存（供外部调用）
     */
    public static void clearDiskCache2(Context context) {
        // Public wrapper around the private disk clearer, which calls Glide directly on the
        // calling thread.
        clearDiskCache(context);
    }

    /**
     * 清理所有缓存
     */
    public static void clearAllCache(Context context) {
        clearWebViewCache(context);
        clearImageCache(context);
        clearLogCache(context);
    }

    /**
     * 清理图片缓存
     */
    public static void clearImageCache(Context context) {
        // 在后台线程中执行清理任务
        new Thread(new InitTask(context, 2)).start();
        // 清除内存缓存
        Glide.get(context).clearMemory();
    }

    /**
     * 清理日志文件
     */
    public static void clearLogCache(Context context) {
        File logDir = new File(context.getFilesDir(), "logs");
        deleteDir(logDir);
    }

    /**
     * 清理 WebViewDir 文件
     */
    public static void clearWebViewCache(Context context) {
        // A throwaway WebView is created only to reach clearCache and clearHistory, and it is
        // destroyed right after.
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();

        // getDir with mode 0 creates the directory if it is missing, and deleteDir then removes
        // it.
        File webViewDir  = new File(context.getDir("x5webview", 0).getPath());
        LogUtils.d("WebViewDir", "X5 WebView Dir: " + webViewDir.getAbsolutePath());
        deleteDir(webViewDir);
    }
    /**
     * 删除目录及其内容
     */
    private static boolean deleteDir(File dir) {
        // A plain file skips this block and is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // The first child that fails to delete stops the walk, leaving the remaining
                    // entries and the directory in place.
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // A null argument returns false. Callers here ignore the result.
        return dir != null && dir.delete();
    }
    /**
     * 清理图片磁盘缓存
     */
    private static void clearDiskCache(Context context) {
        // 清除磁盘缓存需要在后台线程中执行
        Glide.get(context).clearDiskCache();
    }
}
