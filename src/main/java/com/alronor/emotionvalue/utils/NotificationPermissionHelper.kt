/*
 * Decides whether to ask the user to turn on notifications and, if so, shows a confirm dialog that
 * opens the system settings. tryRequestInMessageScene checks an in-memory per-launch flag, the
 * current notification state and a prompt counter kept in preferences. It sets the flag, then
 * calls promptIfAlive after a short delay on the main thread. The reset methods clear the flag and
 * the counter separately.
 */
package com.alronor.emotionvalue.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.SPUtils

/**
 * 通知权限引导
 * 消息场景（如进入聊天页）在通知关闭时弹窗引导开启：每次启动最多一次，累计最多 MAX_PROMPT_COUNT 次。
 */
object NotificationPermissionHelper {

    private const val TAG = "NotificationPermission"
    private const val SP_NAME = "notification_permission"
    private const val KEY_PROMPT_COUNT = "prompt_count"
    private const val MAX_PROMPT_COUNT = 3
    private const val PROMPT_DELAY_MS = 500L

    /** 本次启动是否已在消息场景请求过 */
    @Volatile
    private var messageSceneRequested = false

    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun tryRequestInMessageScene(activity: Activity) {
        if (messageSceneRequested || isNotificationEnabled(activity)) return
        if (SPUtils.getInstance(SP_NAME).getInt(KEY_PROMPT_COUNT, 0) >= MAX_PROMPT_COUNT) return
        // Set before the delayed post, so a second call during the 500 ms wait schedules no second
        // dialog.
        messageSceneRequested = true
        Handler(Looper.getMainLooper()).postDelayed({ promptIfAlive(activity) }, PROMPT_DELAY_MS)
    }

    /**
     * 页面仍在时弹出引导，确认后打开系统通知设置
     */
    @JvmStatic
    fun promptIfAlive(activity: Activity) {
        // The delayed call may run after the page has closed; it then shows nothing and leaves the
        // count unchanged.
        if (activity.isFinishing || activity.isDestroyed) return
        val sp = SPUtils.getInstance(SP_NAME)
        // The count rises when the dialog is shown, whatever the user picks: after three shown
        // dialogs (0→1→2→3), tryRequestInMessageScene stops at its count check.
        sp.put(KEY_PROMPT_COUNT, sp.getInt(KEY_PROMPT_COUNT, 0) + 1)
        XPopupUtils.showConfirmDialog(
            context = activity,
            title = "开启通知权限",
            content = "建议开启通知权限，及时接收客服回复、订单状态等消息提醒",
            cancelText = "暂不开启",
            confirmText = "去开启",
            onConfirm = { openNotificationSettings(activity) }
        )
    }

    fun resetMessageSceneRequestFlag() {
        messageSceneRequested = false
    }

    fun resetPromptCount() {
        SPUtils.getInstance(SP_NAME).put(KEY_PROMPT_COUNT, 0)
    }

    private fun openNotificationSettings(activity: Activity) {
        // From API 26 the app's own notification settings page opens directly; older versions fall
        // back to the app details page.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
        }
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "open notification settings failed", e)
        }
    }
}
