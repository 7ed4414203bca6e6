/*
 * Saves a Bitmap into the shared Pictures collection and reports success as a Boolean.
 * saveToGallery picks the path by API level. On Android 10 and later, saveWithMediaStore inserts a
 * pending MediaStore row, streams the compressed bitmap into it and then clears the pending flag.
 * Older versions write a file directly under the public Pictures directory and broadcast a media
 * scan. Exceptions from either path are caught in saveToGallery and become false.
 */
package com.alronor.emotionvalue.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlin.io.use

object ImageSaveUtil {

    /**
     * 保存Bitmap到系统相册
     *
     * @param context 上下文
     * @param bitmap 要保存的图片
     * @param fileName 文件名
     * @param format 图片格式 PNG/JPEG/WEBP
     * @param quality 质量 (0-100)
     * @return 是否保存成功
     */
    fun saveToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100
    ): Boolean {
        // Both helpers may throw, and this wrapper is where any exception becomes false after its
        // stack trace is printed.
        return try {
            // 检测Android版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10(API 29)及以上：使用MediaStore API
                saveWithMediaStore(context, bitmap, fileName, format, quality)
            } else {
                // Android 9及以下：使用File API
                saveWithFile(context, bitmap, fileName, format, quality)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 方式1：使用MediaStore API保存
     */
    private fun saveWithMediaStore(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        format: Bitmap.CompressFormat,
        quality: Int
    ): Boolean {
        // 获取图片MIME类型
        val mimeType = when (format) {
            // The MIME type follows the compression format, and any other format value is labelled
            // image/png.
            Bitmap.CompressFormat.PNG -> "image/png"
            Bitmap.CompressFormat.JPEG -> "image/jpeg"
            Bitmap.CompressFormat.WEBP -> "image/webp"
            else -> "image/png"
        }

        // 构建ContentValues
        val contentValues = ContentValues().apply {
            // fileName is used as the display name exactly as given, and RELATIVE_PATH places the
            // item in the Pictures folder of shared storage.
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)

            // Android 10+ 写入完成前标记为待处理状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // IS_PENDING set to 1 hides the item from other apps until it is cleared after
                // writing.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        // 插入数据到MediaStore
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        // 写入图片数据
        uri?.let {
            // On a null output stream or a write exception, the inserted row is deleted so no
            // empty entry is left. The exception is rethrown for saveToGallery to turn into false.
            try {
                context.contentResolver.openOutputStream(it)?.use { outputStream ->
                    bitmap.compress(format, quality, outputStream)
                } ?: run {
                    context.contentResolver.delete(it, null, null)
                    // This returns from saveWithMediaStore itself, not just from the lambda,
                    // because let and run are inline.
                    return false
                }
            } catch (e: Exception) {
                context.contentResolver.delete(it, null, null)
                throw e
            }

            // Android 10+ 清除pending状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // After clear, the reused contentValues sends only IS_PENDING = 0, which publishes
                // the finished image.
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(it, contentValues, null, null)
            }
            return true
        }

        // Reached only when insert returned null, so nothing was written.
        return false
    }

    /**
     * 方式2：使用File API保存（Android 9及以下）
     */
    private fun saveWithFile(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        format: Bitmap.CompressFormat,
        quality: Int
    ): Boolean {
        // 获取Pictures目录
        val picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )

        // 创建目录（如果不存在）
        if (!picturesDir.exists()) {
            // If creation fails, opening the file below throws and saveToGallery returns false.
            picturesDir.mkdirs()
        }

        // 创建文件对象
        val file = File(picturesDir, fileName)

        // 写入文件
        file.outputStream().use { outputStream ->
            bitmap.compress(format, quality, outputStream)
        }

        // 通知系统媒体库更新
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)
            )
        )

        // Reaching here means no step threw. An existing file with the same name is overwritten,
        // since File.outputStream truncates it.
        return true
    }
}
