package com.alronor.emotionvalue.utils.file;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * 文件URI转换器
 * <p>
 * 提供文件URI与文件路径之间的转换功能，支持多种URI类型：
 * <ul>
 *   <li>content:// URI (ContentProvider)</li>
 *   <li>file:// URI</li>
 *   <li>FileProvider URI</li>
 *   <li>DocumentProvider URI</li>
 * </ul>
 * </p>
 * <p>
 * 使用示例：
 * <pre>
 * // Uri 转 File
 * File file = FileUriConverter.uriToFile(context, uri);
 * <p>
 * // File 转 Uri
 * Uri uri = FileUriConverter.fileToUri(file);
 * </pre>
 * </p>
 *
 */
public class FileUriConverter {

    private static final String TAG = "FileUriConverter";

    /**
     * FileProvider authority suffix
     * Full authority = packageName + FILE_PROVIDER_AUTHORITY_SUFFIX
     */
    private static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".fileprovider";

    /**
     * 默认缓冲区大小(字节)
     */
    private static final int BUFFER_SIZE = 2048;

    /**
     * 私有构造函数，防止实例化
     */
    private FileUriConverter() {
        // Throwing here as well as being private means that even a reflective call to the
        // constructor cannot produce an instance.
        throw new UnsupportedOperationException("Cannot instantiate FileUriConverter");
    }

    /**
     * 复制文件从URI到目标文件
     *
     * @param context        应用上下文，不可为null
     * @param sourceUri      源文件URI，不可为null
     * @param destinationFile 目标文件，不可为null
     * @return true表示复制成功，false表示失败
     */
    public static boolean copyFile(
            @NonNull Context context,
            @NonNull Uri sourceUri,
            @NonNull File destinationFile) {

        // The @NonNull annotations are not enforced at runtime, so nulls are turned into a false
        // result rather than an exception.
        if (context == null || sourceUri == null || destinationFile == null) {
            return false;
        }

        // Resources are opened in order, so the destination is created or truncated before the
        // null check below. A false result can therefore leave an empty destination file.
        try (InputStream inputStream = context.getContentResolver().openInputStream(sourceUri);
             OutputStream outputStream = new FileOutputStream(destinationFile)) {

            if (inputStream == null) {
                Log.e(TAG, "Cannot open input stream for: " + sourceUri);
                return false;
            }

            // copyStream closes both streams through its buffered wrappers, so the closes done by
            // this try-with-resources find them already closed.
            copyStream(inputStream, outputStream);
            destinationFile.getAbsolutePath();
            return true;

        } catch (Exception e) {
            // Every failure, such as a missing source, an unwritable destination or a permission
            // error, is logged and reported as false rather than thrown.
            Log.e(TAG, "Error copying file from " + sourceUri + " to " + destinationFile, e);
            return false;
        }
    }

    /**
     * 复制输入流到输出流
     *
     * @param inputStream  输入流，不可为null
     * @param outputStream 输出流，不可为null
     * @return 复制的字节数
     * @throws IOException 如果读写过程中发生错误
     */
    public static int copyStream(
            @NonNull InputStream inputStream,
            @NonNull OutputStream outputStream) throws IOException {

        // The count is an int, so it is only accurate for streams up to Integer.MAX_VALUE bytes.
        int totalBytesRead = 0;
        byte[] buffer = new byte[BUFFER_SIZE];

        // Closing these wrappers also closes the caller's streams, so neither stream can be reused
        // after this method returns.
        try (BufferedInputStream bis = new BufferedInputStream(inputStream, BUFFER_SIZE);
             BufferedOutputStream bos = new BufferedOutputStream(outputStream, BUFFER_SIZE)) {

            int bytesRead;
            // Only -1 ends the loop; a short read just writes fewer bytes. For example, a
            // 5000-byte source typically reads 2048, 2048 and 904 bytes, and 5000 is returned.
            while ((bytesRead = bis.read(buffer, 0, BUFFER_SIZE)) != -1) {
                bos.write(buffer, 0, bytesRead);
                totalBytesRead += bytesRead;
            }
            bos.flush();
        }

        return totalBytesRead;
    }

    /**
     * 复制URI内容到应用缓存目录
     *
     * @param context 应用上下文
     * @param uri     源文件URI
     * @return 缓存文件的绝对路径，失败返回null
     */
    @Nullable
    private static String copyUriToCache(
            @NonNull Context context,
            @NonNull Uri uri) {

        // Despite the method name, the target is the app-specific external files directory from
        // getExternalFilesDir(null). That call returns null when shared storage is unavailable.
        File cacheDir = context.getExternalFilesDir(null);
        if (cacheDir == null) {
            Log.e(TAG, "External files directory is not available");
            return null;
        }

        // mkdirs is only tried when the directory is missing; an existing directory passes
        // straight through.
        if (!cacheDir.exists() && !cacheDir .mkdirs()) {
            Log.e(TAG, "Failed to create cache directory: " + cacheDir);
            return null;
        }

        String fileName = extractFileName(uri);
        if (TextUtils.isEmpty(fileName)) {
            Log.e(TAG, "Cannot extract file name from URI: " + uri);
            return null;
        }

        File cacheFile = new File(cacheDir, fileName);

        try {
            // Both paths are canonicalized before comparing. For example, a segment of ".."
            // resolves to the parent of the directory, fails the prefix test, and returns null
            // before anything is written.
            String basePath = cacheDir.getCanonicalPath() + File.separator;
            if (!cacheFile.getCanonicalPath().startsWith(basePath)) {
                Log.e(TAG, "Cache file is outside of cache directory: " + fileName);
                return null;
            }

            boolean copySuccess = copyFile(context, uri, cacheFile);
            // A successful copy still needs the file to exist before its path is returned; each
            // failure branch logs its own reason and returns null.
            if (copySuccess && cacheFile.exists()) {
                return cacheFile.getAbsolutePath();
            } else if (copySuccess) {
                Log.e(TAG, "Cache file does not exist after copy");
                return null;
            } else {
                Log.e(TAG, "Failed to copy file to cache");
                return null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in copyUriToCache", e);
            return null;
        }
    }

    /**
     * 从URI中提取文件名
     *
     * @param uri 文件URI
     * @return 文件名，无法提取则返回null
     */
    @Nullable
    public static String extractFileName(@Nullable Uri uri) {
        if (uri == null) {
            return null;
        }

        // getPath returns the decoded path, so an encoded slash in the last segment becomes a real
        // separator before the split below.
        String path = uri.getPath();
        if (path == null || path.isEmpty()) {
            return null;
        }

        int lastSlashIndex = path.lastIndexOf('/');
        // The name is whatever follows the last slash. "/docs/a.txt" gives "a.txt", while "/docs/"
        // (trailing slash) and "a.txt" (no slash at all) both give null.
        if (lastSlashIndex != -1 && lastSlashIndex < path.length() - 1) {
            String fileName = path.substring(lastSlashIndex + 1);
            return fileName.isEmpty() ? null : fileName;
        }

        return null;
    }

    /**
     * 将File对象转换为Uri
     *
     * @param file 要转换的文件
     * @return File对应的Uri，转换失败返回null
     */
    @Nullable
    public static Uri fileToUri(@NonNull File file) {
        if (file == null) {
            return null;
        }

        try {
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared under that authority. The application from Utils.getApp() is used because
            // no context is passed in.
            String authority = com.blankj.utilcode.util.Utils.getApp().getPackageName() + FILE_PROVIDER_AUTHORITY_SUFFIX;
            // FileProvider.getUriForFile throws IllegalArgumentException when no provider matches
            // the authority or the file lies outside its configured roots.
            Uri uri = FileProvider.getUriForFile(
                    com.blankj.utilcode.util.Utils.getApp(),
                    authority,
                    file
            );

            file.getAbsolutePath();
            return uri;

        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Failed to convert file to Uri. Authority may not be configured: " + file.getAbsolutePath(), e);
            return Uri.fromFile(file);

        } catch (Exception e) {
            Log.e(TAG, "Unexpected error converting file to Uri", e);
            return null;
        }
    }

    /**
     * 获取文件的实际路径
     *
     * @param context 应用上下文
     * @param uri     文件URI
     * @return 文件路径，失败返回null
     */
    @Nullable
    public static String getFilePath(
            @NonNull Context context,
            @NonNull Uri uri) {

        // The existence check below means a File built by uriToFile for a path that is not on disk
        // gives null here.
        File file = uriToFile(context, uri);
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * 处理DocumentProvider类型的URI
     *
     * @param context   应用上下文
     * @param uri       文件URI
     * @param authority URI的authority
     * @return File对象，失败返回null
     */
    @Nullable
    private static File handleDocumentUri(
            @NonNull Context context,
            @NonNull Uri uri,
            @Nullable String authority) {

        // The authority decides the handler. These three authorities are the platform's
        // external-storage, downloads and media documents providers.
        if ("com.android.externalstorage.documents".equals(authority)) {
            return handleExternalStorageDocument(uri);
        }

        if ("com.android.providers.downloads.documents".equals(authority)) {
            return handleDownloadsDocument(context, uri);
        }

        if ("com.android.providers.media.documents".equals(authority)) {
            return handleMediaDocument(context, uri);
        }

        // 尝试作为普通content URI处理
        if ("content".equals(uri.getScheme())) {
            // Document Uris from any other provider are treated as ordinary content Uris: they are
            // queried with no selection, and the content is copied if that gives no path.
            return queryFileFromContentUri(context, uri, null, null);
        }

        return null;
    }

    /**
     * 处理下载文档类型的URI
     *
     * @param context 应用上下文
     * @param uri     文件URI
     * @return File对象，失败返回null
     */
    @Nullable
    private static File handleDownloadsDocument(
            @NonNull Context context,
            @NonNull Uri uri) {

        String documentId = DocumentsContract.getDocumentId(uri);
        if (TextUtils.isEmpty(documentId)) {
            return null;
        }

        try {
            long id = Long.parseLong(documentId);
            Uri contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), id);
            return queryFileFromContentUri(context, contentUri, null, null);
        } catch (NumberFormatException e) {
            // documentId可能已经是文件路径
            if (documentId.startsWith("raw:")) {
                String filePath = documentId.substring(4);
                return new File(filePath);
            }
            // Any other non-numeric id cannot be mapped to a path, so the content is copied
            // locally instead.
            String cachePath = copyUriToCache(context, uri);
            return cachePath != null && !cachePath.isEmpty() ? new File(cachePath) : null;
        }
    }

    /**
     * 处理外部存储文档类型的URI
     *
     * @param uri 文件URI
     * @return File对象，失败返回null
     */
    @Nullable
    private static File handleExternalStorageDocument(@NonNull Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        // For "primary:DCIM/a.jpg" the result is the external storage directory + "/DCIM/a.jpg".
        // Everything after the first colon is used as the relative path.
        String[] split = documentId.split(":", 2);

        if (split.length < 1) {
            return null;
        }

        // type is the volume part before the first colon: "primary", or another volume's id.
        String type = split[0];

        // The comparison ignores case. A bare "primary" with no colon has no relative part, so it
        // falls through and returns null.
        if ("primary".equalsIgnoreCase(type)) {
            // 内部存储主目录
            if (split.length >= 2) {
                String filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                return new File(filePath);
            }
        } else {
            // 外部存储（SD卡），尝试获取路径
            return handleSecondaryStorage(type, split);
        }

        return null;
    }

    /**
     * 处理FileProvider类型的URI
     *
     * @param path URI路径
     * @return File对象，失败返回null
     */
    @Nullable
    private static File handleFileProviderUri(@NonNull String path) {
        // The two prefixes cannot overlap, because "/external_path/..." does not start with
        // "/external/".
        String[] prefixes = {"/external", "/external_path"};

        for (String prefix : prefixes) {
            if (path.startsWith(prefix + "/")) {
                // Only the leading prefix is removed.
                String relativePath = path.substring(prefix.length());
                // For example, "/external/Pictures/a.jpg" maps to the external storage directory
                // plus "/Pictures/a.jpg".
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + relativePath;
                File file = new File(filePath);

                // Only a file that exists is returned; otherwise null lets uriToFile go on to its
                // other checks.
                if (file.exists()) {
                    return file;
                }
            }
        }

        return null;
    }

    /**
     * 处理file://类型的URI
     *
     * @param path URI路径
     * @return File对象
     */
    @Nullable
    private static File handleFileScheme(@Nullable String path) {
        return path != null ? new File(path) : null;
    }

    /**
     * 处理媒体文档类型的URI（图片、视频、音频）
     *
     * @param context 应用上下文
     * @param uri     文件URI
     * @return File对象，失败返回null
     */
    @Nullable
    private static File handleMediaDocument(
            @NonNull Context context,
            @NonNull Uri uri) {

        String docId = DocumentsContract.getDocumentId(uri);
        // For example, "image:1234" splits into type "image" and id "1234"; a docId without a
        // colon returns null.
        String[] split = docId.split(":");

        if (split.length < 2) {
            return null;
        }

        String type = split[0];
        String id = split[1];

        Uri contentUri = null;
        // Only image, video and audio are mapped to a MediaStore table; any other type returns
        // null.
        if ("image".equals(type)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            return null;
        }

        // The id is passed as a bound argument for the _id column of the chosen external media
        // table.
        String selection = "_id=?";
        String[] selectionArgs = new String[]{id};

        return queryFileFromContentUri(context, contentUri, selection, selectionArgs);
    }

    /**
     * 处理次级存储（SD卡）类型
     *
     * @param type 存储类型
     * @param split 分割后的documentId
     * @return File对象，失败返回null
     */
    @Nullable
    private static File handleSecondaryStorage(@NonNull String type, @NonNull String[] split) {
        // The application from Utils.getApp() supplies the StorageManager, not the caller's
        // context.
        StorageManager sm = (StorageManager) com.blankj.utilcode.util.Utils.getApp()
                .getSystemService(Context.STORAGE_SERVICE);

        if (sm == null) {
            return null;
        }

        try {
            // The StorageVolume methods are looked up by reflection. If any of them is missing,
            // the exception is caught below and null is returned.
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = sm.getClass().getMethod("getVolumeList");
            Method getUuid = storageVolumeClazz.getMethod("getUuid");
            Method getState = storageVolumeClazz.getMethod("getState");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isPrimary = storageVolumeClazz.getMethod("isPrimary");
            Method isEmulated = storageVolumeClazz.getMethod("isEmulated");

            Object result = getVolumeList.invoke(sm);
            int length = Array.getLength(result);

            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);

                String mounted = "mounted";
                String mountedRo = "mounted_ro";
                String state = (String) getState.invoke(storageVolumeElement);

                // Only volumes that are mounted, read-write or read-only, are matched.
                if (mounted.equals(state) || mountedRo.equals(state)) {
                    // The primary emulated volume is skipped because "primary" ids are handled by
                    // handleExternalStorageDocument.
                    if ((boolean) isPrimary.invoke(storageVolumeElement) && (boolean) isEmulated.invoke(storageVolumeElement)) {
                        continue;
                    }

                    String uuid = (String) getUuid.invoke(storageVolumeElement);
                    // The id before the colon is matched against each volume's UUID. For
                    // "XXXX-XXXX:Music/a.mp3", the volume whose UUID is "XXXX-XXXX" gives its
                    // mount path plus "/Music/a.mp3".
                    if (type.equals(uuid)) {
                        String mountPath = (String) getPath.invoke(storageVolumeElement);
                        if (split.length >= 2) {
                            String filePath = mountPath + "/" + split[1];
                            return new File(filePath);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A reflection or invoke failure is logged and ends the search with a null result.
            Log.e(TAG, "Error handling secondary storage", e);
        }

        return null;
    }

    /**
     * 从content://类型的URI查询文件路径
     *
     * @param context       应用上下文
     * @param uri           内容URI
     * @param selection     查询条件
     * @param selectionArgs 查询参数
     * @return File对象，失败返回null
     */
    @Nullable
    private static File queryFileFromContentUri(
            @NonNull Context context,
            @NonNull Uri uri,
            @Nullable String selection,
            @Nullable String[] selectionArgs) {

        // The cursor is declared outside the try so that the finally block can close it on every
        // return path.
        Cursor cursor = null;
        try {
            // Only the DATA column is requested; a provider may return null, give no rows, or not
            // have that column.
            cursor = context.getContentResolver().query(
                    uri,
                    new String[]{MediaStore.Images.Media.DATA},
                    selection,
                    selectionArgs,
                    null
            );

            // Every case below that yields no usable path falls back to copying the Uri's content
            // into the external files directory.
            if (cursor == null) {
                // 如果无法查询到路径，复制到缓存目录
                String cachePath = copyUriToCache(context, uri);
                return cachePath != null && !cachePath.isEmpty() ? new File(cachePath) : null;
            }

            // An empty result, where the cursor has no first row, also falls back to the copy.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex > -1) {
                    String path = cursor.getString(columnIndex);
                    // A null or empty DATA value also falls back to the copy.
                    if (path != null && !path.isEmpty()) {
                        return new File(path);
                    }
                    String cachePath = copyUriToCache(context, uri);
                    return cachePath != null && !cachePath.isEmpty() ? new File(cachePath) : null;
                } else {
                    // 列不存在，复制到缓存
                    String cachePath = copyUriToCache(context, uri);
                    return cachePath != null && !cachePath.isEmpty() ? new File(cachePath) : null;
                }
            } else {
                // cursor为空，复制到缓存
                String cachePath = copyUriToCache(context, uri);
                return cachePath != null && !cachePath.isEmpty() ? new File(cachePath) : null;
            }

        } catch (Exception e) {
            // Any query error is logged and the copy is still tried; the finally block closes the
            // cursor after that attempt.
            Log.e(TAG, "Error querying ContentUri", e);
            // 出错时尝试复制到缓存
            String cachePath = copyUriToCache(context, uri);
            return cachePath != null && !cachePath.isEmpty() ? new File(cachePath) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * 将Uri转换为File对象
     *
     * @param context 应用上下文
     * @param uri     待转换的Uri
     * @return File对象，转换失败返回null
     */
    @Nullable
    public static File uriToFile(
            @NonNull Context context,
            @NonNull Uri uri) {

        // The null guard returns null rather than throwing, since @NonNull is not enforced at
        // runtime.
        if (context == null || uri == null) {
            return null;
        }

        uri.toString();
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();

        // 处理FileProvider类型
        if (path != null) {
            File fileProviderFile = handleFileProviderUri(path);
            if (fileProviderFile != null) {
                return fileProviderFile;
            }
        }

        // 处理file://类型
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return handleFileScheme(path);
        }

        // 处理DocumentsProvider类型
        if (DocumentsContract.isDocumentUri(com.blankj.utilcode.util.Utils.getApp(), uri)) {
            return handleDocumentUri(context, uri, authority);
        }

        // 处理content://类型
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Content Uris that are not document Uris are queried with no selection.
            return queryFileFromContentUri(context, uri, null, null);
        }

        // Any other scheme, such as http, gives null.
        return null;
    }

}
