package com.alronor.emotionvalue.utils

import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use

/**
 * 文件路径工具类
 *
 * 作用：统一处理“URI/路径字符串 → File 对象”的转换逻辑，并提供基本合法性校验。
 * 支持 content://、file:// 以及普通文件路径。
 */
object FilePathUtils {

    /**
     * 将 content:// URI 对应的内容复制为应用缓存文件并返回 File
     *
     * @param uriString content:// URI 字符串
     * @return 转换后的文件 File，失败则返回 null
     */
    private fun uriToFile(uriString: String): File? {
        val uri = Uri.parse(uriString)
        // Every call copies into a new cache file, always named .jpg whatever the content type.
        // Nothing here deletes it, so the caller owns the cleanup.
        return try {
            // 打开 content://URI 对应的输入流
            val inputStream = Utils.getApp().contentResolver.openInputStream(uri)
            // 若输入流为空则返回 null
                ?: return null

            // 使用系统缓存目录创建临时文件，文件名附加时间戳避免重复。
            val tempFile = File.createTempFile(
                "temp_image_${System.currentTimeMillis()}_",
                ".jpg",
                Utils.getApp().cacheDir
            )

            // 将输入流内容拷贝到文件输出流，use 会自动关闭流。
            inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }

            LogUtils.d("URI converted to file: ${tempFile.absolutePath}")
            tempFile
        } catch (e: Exception) {
            // Open or copy failures are logged and return null, so callers cannot tell them apart
            // from a null stream.
            LogUtils.e("Failed to convert URI to file", e)
            null
        }
    }

    /**
     * 根据路径或 URI 字符串获取可用的 File 对象（不进行存在性校验）
     *
     * 自动识别三种常见路径格式：
     * - content://：系统内容提供者路径，需要复制为实际文件。
     * - file://：本地文件 URI。
     * - 普通文件路径：直接拼装为 File。
     *
     * @param path 路径或 URI 字符串
     * @return 对应的 File 对象；无法转换或异常时返回 null
     */
    fun pathToFile(path: String): File? {
        return try {
            when {
                // 处理 content://URI——需要复制到本地
                path.startsWith("content://") -> uriToFile(path)
                // 处理 file://——去除 scheme 部分
                path.startsWith("file://") -> File(Uri.decode(path.substring(7)))
                // 其他情况视为普通文件路径
                else -> File(path)
            }
        } catch (e: Exception) {
            LogUtils.e("Failed to convert URI to file: $path", e)
            null
        }
    }

    /**
     * 在路径转换成功的基础上进一步校验文件存在性
     *
     * @param path 路径或 URI 字符串
     * @return 存在的 File；不存在或转换失败返回 null
     */
    fun pathToValidFile(path: String): File? {
        val file = pathToFile(path) ?: return null
        if (!file.exists()) {
            LogUtils.e("File does not exist: ${file.absolutePath}")
            return null
        }
        return file
    }

    /**
     * 批量转换路径列表为 File 列表
     *
     * @param paths 路径或 URI 字符串列表
     * @return 转换成功的 File 列表（失败会跳过）
     */
    fun pathsToFiles(paths: List<String>): List<File> {
        // Order is preserved and failed entries are dropped, so indexes may not line up with the
        // input.
        return paths.mapNotNull { pathToFile(it) }
    }

    /**
     * 批量转换并过滤出有效文件
     *
     * 与 pathsToFiles 不同，这里会额外检查文件是否存在。
     */
    fun pathsToValidFiles(paths: List<String>): List<File> {
        return paths.mapNotNull { pathToValidFile(it) }
    }
}
