/*
 * Keeps a debug copy of the latest network response. save writes the body to one file in the app's
 * files directory and keeps the URL in memory. getSnapshot rebuilds a LastResponseSnapshot from
 * the file text, that URL and the file's modification time. The public methods and the lastJson
 * getter all lock the same object, so saves, reads and clears do not interleave.
 */
package com.alronor.emotionvalue.network.debug

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.utils.CommonUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import kotlin.io.use
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object LastResponseStorage {
    private const val TAG = "LastResponseStorage"
    private const val FILE_NAME = "last_response_snapshot.txt"
    private val GSON = Gson()
    /**
     * Held only in memory, so after a process restart a snapshot pairs the stored file with this
     * initial value. clear also leaves it unchanged.
     */
    private var lastUrl: String = ""
    private const val MAX_CACHE_LENGTH = 256 * 1024

    class LastResponseSnapshot(
        @SerializedName("url")
        @JvmField
        val url: String,

        @SerializedName("body")
        @JvmField
        val body: String?,

        @SerializedName("timestamp")
        @JvmField
        val timestamp: Long
    )

    @JvmStatic
    @Synchronized
    fun save(url: String, body: String) {
        /**
         * Empty bodies are ignored, so the previous snapshot file and URL stay as they were.
         */
        if (CommonUtils.isEmpty(body)) {
            return
        }
        lastUrl = url
        writeToFile(normalizeBody(body))
    }

    /**
     * Caps stored text at 262,144 chars. For example, a 300,000-char body keeps its first 262,144
     * chars, followed by the truncation marker.
     */
    private fun normalizeBody(body: String): String {
        if (body.length > MAX_CACHE_LENGTH) {
            return body.substring(0, MAX_CACHE_LENGTH) + "\n\n-- response truncated --"
        }
        return body
    }

    private fun getStorageFile(): File {
        return File(BaseApplication.context.getFilesDir(), FILE_NAME)
    }

    private fun writeToFile(content: String) {
        val file = getStorageFile()
        val parent = file.parentFile
        if (parent != null && !parent.exists()) {
            parent.mkdirs()
        }
        try {
            // Append is false, so each save replaces the previous snapshot. A write failure is
            // only logged, and the caller is not told.
            FileWriter(file, false).use { writer ->
                writer.write(content)
            }
        } catch (e: IOException) {
            MyLogUtils.e(TAG, "Failed to write snapshot", e)
        }
    }

    @JvmStatic
    @Synchronized
    fun getSnapshot(): LastResponseSnapshot? {
        // Reads through the synchronized lastJson getter. The object's lock is reentrant, so
        // taking it again from inside this synchronized method does not block.
        val lastJson = this.lastJson
        if (CommonUtils.isEmpty(lastJson)) {
            return null
        }
        return LastResponseSnapshot(lastUrl, lastJson, getStorageFile().lastModified())
    }

    @get:Synchronized
    val lastJson: String?
        get() {
            val file = getStorageFile()
            if (!file.exists()) {
                return null
            }
            return readFromFile(file)
        }

    private fun readFromFile(file: File): String? {
        val builder = StringBuilder()
        try {
            BufferedReader(FileReader(file)).use { reader ->
                val buffer = CharArray(8192)
                var count = 0
                while ((reader.read(buffer).also { count = it }) != -1) {
                    builder.append(buffer, 0, count)
                }
            }
        } catch (e: IOException) {
            MyLogUtils.e(TAG, "Failed to read snapshot", e)
            return null
        }
        return builder.toString()
    }

    @JvmStatic
    @Synchronized
    fun clear() {
        val file = getStorageFile()
        if (file.exists() && !file.delete()) {
            MyLogUtils.w(TAG, "Failed to delete last response file")
        }
    }
}
