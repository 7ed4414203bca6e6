/*
 * Wraps FileUriConverter's name extraction with logging, and saves an InputStream into the app's
 * internal cache directory under a caller-given name. A name that resolves outside the cache
 * directory is refused before any file is opened.
 */
package com.alronor.emotionvalue.utils.file;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类，提供文件相关的便捷操作
 * <p>
 * <b>注意：</b>文件URI转换功能已迁移至 {@link FileUriConverter} 类
 * </p>
 *
 */
public class MyFileUtil {

    private static final String TAG = "MyFileUtil";

    /**
     * 从Uri中获取文件名
     *
     * @deprecated 请使用 {@link FileUriConverter#extractFileName(Uri)}
     * @param uri 文件Uri，不可为null
     * @return 文件名，无法获取则返回null
     */
    @Deprecated
    public static String getFileNameFromUri(Uri uri) {
        String result = null;
        if (uri == null) {
            // A null Uri is logged as a warning and gives null; other Uris are delegated, and the
            // result, even null, is logged at debug level.
            LogUtils.w(TAG, "Uri is null");
            return result;
        } else {
            result = FileUriConverter.extractFileName(uri);
        }
        LogUtils.d(TAG, "getFileNameFromUri result: " + result);
        return result;
    }



    /**
     * 保存临时文件到应用缓存目录
     *
     * @param context     应用上下文，不可为null
     * @param sourceStream 源文件输入流，不可为null
     * @param fileName    文件名，不可为null或空
     * @return 创建的临时文件，失败返回null
     */
    public static File saveFileToTempFile(Context context, InputStream sourceStream, String fileName) {
        // This uses the internal cache directory, unlike FileUriConverter's copies, which go to
        // the external files directory.
        File cacheDir = context.getCacheDir();
        File tempFile = new File(cacheDir, fileName);
        try {
            String basePath = cacheDir.getCanonicalPath() + File.separator;
            // A name such as "../x" canonicalizes outside the cache directory, so null is returned
            // before anything is written.
            if (!tempFile.getCanonicalPath().startsWith(basePath)) {
                LogUtils.e(TAG, "Temporary file is outside of cache directory: " + fileName);
                return null;
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "Error resolving temporary file path", e);
            return null;
        }
        // An existing file with the same name is overwritten; only the output stream is closed
        // here, and sourceStream stays open for the caller.
        try (OutputStream outputStream = new FileOutputStream(tempFile)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // The loop stops on any read result of zero or less, not only at end of stream.
            while ((bytesRead = sourceStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "Error saving file to temporary storage", e);
            return null;
        }
        return tempFile;
    }
}
