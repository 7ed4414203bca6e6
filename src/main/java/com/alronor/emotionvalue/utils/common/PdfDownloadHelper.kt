/*
 * Downloads PDF files through the system DownloadManager into the public Downloads directory and
 * reports start, completion or failure with toasts. Constructing the helper registers a
 * download-complete broadcast receiver. Each enqueued download id is recorded in downloadNames
 * with its file name, so the receiver reacts only to downloads started by this instance and can
 * show where the file was saved. Below Android Q the write-storage permission is checked first,
 * and the URL and title are kept in pendingUrl/pendingTitle until the permission callback runs.
 * Once release() runs, the receiver is unregistered and all pending state is dropped, so later
 * completions are no longer toasted.
 */
package com.alronor.emotionvalue.utils.common

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.DOWNLOAD_SERVICE
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.ContextCompat

import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.permissions.util.PermissionUtils

/**
 * 合同下载工具
 * 合同统一保存到系统 Downloads 目录
 */
class PdfDownloadHelper(private val activity: Activity) {

    /**
     * Holds a request while the storage permission dialog is open; both permission callbacks and
     * release() clear it.
     */
    private var pendingUrl: String? = null
    private var pendingTitle: String? = null
    /**
     * Keeps the receiver from being registered twice, and keeps release() from unregistering a
     * receiver that was never registered.
     */
    private var isReceiverRegistered = false
    /**
     * Maps DownloadManager ids to file names; an entry is removed on success or failure, so a
     * repeated broadcast for the same id is ignored.
     */
    private val downloadNames = mutableMapOf<Long, String>()

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // The extra defaults to -1 when it is missing, so a broadcast without an id is dropped
            // here.
            if (id <= 0L) return
            // Completions of downloads enqueued by other code are skipped.
            if (!downloadNames.containsKey(id)) return
            val manager = activity.getSystemService(DOWNLOAD_SERVICE) as? DownloadManager ?: return
            val query = DownloadManager.Query().setFilterById(id)
            // The query may return null; use closes the cursor on every path.
            manager.query(query)?.use { cursor ->
                if (!cursor.moveToFirst()) return@use
                val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                // getColumnIndex returns -1 when the column is absent.
                if (statusIndex < 0) return@use
                // Other statuses such as pending, running or paused leave the id in the map, so a
                // later broadcast for it can still be reported.
                when (cursor.getInt(statusIndex)) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        val localUri = if (uriIndex >= 0) cursor.getString(uriIndex) else null
                        val fileName = downloadNames.remove(id).orEmpty()
                        val pathHint = resolveDownloadPathHint(localUri, fileName)
                        Toaster.show("下载完成，文件位置：$pathHint")
                    }
                    DownloadManager.STATUS_FAILED -> {
                        downloadNames.remove(id)
                        Toaster.show("下载失败，请稍后重试")
                    }
                }
            }
        }
    }

    /**
     * Registering at construction makes the receiver live before any download can be enqueued.
     */
    init {
        registerReceiverIfNeeded()
    }

    /**
     * 下载合同文件到 Downloads 目录
     */
    fun downloadPdf(downloadUrl: String, title: String) {
        if (downloadUrl.isBlank()) {
            Toaster.show("合同链接为空")
            return
        }

        // From Android Q the storage permission is not checked, and the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startDownload(downloadUrl, title)
            return
        }

        val hasPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            startDownload(downloadUrl, title)
        } else {
            // Only one pending request is kept; a second call before the callback arrives
            // overwrites the first.
            pendingUrl = downloadUrl
            pendingTitle = title
            PermissionUtils.requestPermissionCallBack(
                activity,
                object : OnPermissionCallback {
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        pendingUrl = null
                        pendingTitle = null
                        Toaster.show("存储权限被拒绝，无法下载合同")
                    }

                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // Values are read and then cleared, so a repeated grant callback cannot
                        // start the same download twice.
                        val url = pendingUrl
                        val name = pendingTitle
                        pendingUrl = null
                        pendingTitle = null
                        // Nothing starts if release() cleared the values while the dialog was
                        // open.
                        if (!url.isNullOrBlank() && !name.isNullOrBlank()) {
                            startDownload(url, name)
                        }
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    fun release() {
        if (isReceiverRegistered) {
            // Any exception from unregistering is swallowed, and the flag is reset either way.
            try {
                activity.unregisterReceiver(downloadReceiver)
            } catch (_: Exception) {
            }
            isReceiverRegistered = false
        }
        pendingUrl = null
        pendingTitle = null
        // Downloads already enqueued are no longer recognised by the receiver after this.
        downloadNames.clear()
    }

    private fun startDownload(downloadUrl: String, title: String) {
        val fileName = buildFileName(downloadUrl, title)
        val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
            setTitle("下载$title")
            setDescription(fileName)
            setMimeType("application/pdf")
            setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
            // The file name from buildFileName becomes the file name inside the public Downloads
            // directory.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }

        val downloadManager = activity.getSystemService(DOWNLOAD_SERVICE) as? DownloadManager
        if (downloadManager == null) {
            Toaster.show("系统下载服务不可用")
            return
        }

        val downloadId = downloadManager.enqueue(request)
        // Recording the id lets the receiver match its completion broadcast and recover the file
        // name.
        downloadNames[downloadId] = fileName
        Toaster.show("开始下载，保存到系统下载目录")
    }

    private fun registerReceiverIfNeeded() {
        if (isReceiverRegistered) return
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From Android 13 registration needs an explicit exported flag; earlier versions use the
        // plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 下载完成广播由系统下载服务发出
            activity.registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            activity.registerReceiver(downloadReceiver, filter)
        }
        isReceiverRegistered = true
    }

    private fun buildFileName(downloadUrl: String, title: String): String {
        val rawName = Uri.parse(downloadUrl).lastPathSegment.orEmpty().substringAfterLast('/')
        // A blank name falls back to the title plus the current millis, e.g. "Lease_<millis>.pdf".
        val baseName = if (rawName.isNotBlank()) rawName else "${title}_${System.currentTimeMillis()}.pdf"
        // The check is case-sensitive, so "a.PDF" becomes "a.PDF.pdf".
        return if (baseName.endsWith(".pdf")) baseName else "$baseName.pdf"
    }

    private fun resolveDownloadPathHint(localUri: String?, fileName: String): String {
        if (!localUri.isNullOrBlank() && localUri.startsWith("file://")) {
            val path = Uri.parse(localUri).path
            return path ?: localUri.removePrefix("file://")
        }
        return "下载/Downloads/$fileName"
    }
}
