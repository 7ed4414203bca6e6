package com.alronor.emotionvalue.utils.file;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件URI转换工具类
 * <p>
 * 该类是 {@link FileUriConverter} 的包装类，提供文件URI与文件路径之间的转换功能。
 * 支持多种URI类型：
 * <ul>
 *   <li>content:// URI (ContentProvider)</li>
 *   <li>file:// URI</li>
 *   <li>FileProvider URI</li>
 *   <li>DocumentProvider URI</li>
 * </ul>
 * </p>
 * <p>
 * <b>注意：</b>该类已废弃，请直接使用 {@link FileUriConverter} 类
 * </p>
 *
 * @deprecated 使用 {@link FileUriConverter} 替代
 */
@Deprecated
public final class UriUtils {

    /**
     * 私有构造函数，防止实例化
     */
    private UriUtils() {
        throw new UnsupportedOperationException("Cannot instantiate UriUtils");
    }
    /**
     * 复制文件从URI到目标文件
     *
     * @deprecated 请使用 {@link FileUriConverter#copyFile(Context, Uri, File)}
     * @param context       应用上下文，不可为null
     * @param uri           源文件URI，不可为null
     * @param destinationFile 目标文件，不可为null
     */
    @Deprecated
    public static void copyFile(Context context, Uri uri, File destinationFile) {
        // The boolean result is dropped, so callers of this wrapper cannot tell success from
        // failure.
        FileUriConverter.copyFile(context, uri, destinationFile);
    }

    /**
     * 复制输入流到输出流
     *
     * @deprecated 请使用 {@link FileUriConverter#copyStream(InputStream, OutputStream)}
     * @param inputStream  输入流，不可为null
     * @param outputStream 输出流，不可为null
     * @return 复制的字节数
     * @throws Exception 如果读写过程中发生错误
     */
    @Deprecated
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws Exception {
        // Only IOException can come from the delegate; the wider throws clause forces callers to
        // catch Exception.
        return FileUriConverter.copyStream(inputStream, outputStream);
    }

    /**
     * 将File对象转换为Uri
     *
     * @deprecated 请使用 {@link FileUriConverter#fileToUri(File)}
     * @param file 要转换的文件，不可为null
     * @return File对应的Uri，转换失败返回null
     */
    @Deprecated
    @Nullable
    public static Uri file2Uri(@NonNull File file) {
        return FileUriConverter.fileToUri(file);
    }

    /**
     * 通过Uri获取文件名
     *
     * @deprecated 请使用 {@link FileUriConverter#extractFileName(Uri)}
     * @param uri 文件Uri
     * @return 文件名，获取失败返回null
     */
    @Deprecated
    @Nullable
    public static String getFileName(Uri uri) {
        return FileUriConverter.extractFileName(uri);
    }

    /**
     * 通过Uri获取文件路径
     *
     * @deprecated 请使用 {@link FileUriConverter#getFilePath(Context, Uri)}
     * @param context 应用上下文
     * @param uri     文件Uri
     * @return 文件路径，获取失败返回null
     */
    @Deprecated
    @Nullable
    public static String getFilePathFromURI1(Context context, Uri uri) {
        // This returns null when the resolved file does not exist, even if the URI itself was
        // readable.
        return FileUriConverter.getFilePath(context, uri);
    }

    /**
     * 将Uri转换为File对象
     *
     * @deprecated 请使用 {@link FileUriConverter#uriToFile(Context, Uri)}
     * @param context 应用上下文
     * @param uri     待转换的Uri，不可为null
     * @return File对象，转换失败返回null
     */
    @Deprecated
    @Nullable
    public static File uri2File(Activity context, @NonNull Uri uri) {
        // The parameter type is Activity although the delegate accepts any Context, so callers
        // must pass an Activity.
        return FileUriConverter.uriToFile(context, uri);
    }
}
