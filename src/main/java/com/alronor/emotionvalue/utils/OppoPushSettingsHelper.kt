/*
 * Guides users of OPPO and realme phones to the system pages for notifications, auto-start and
 * background running. A device check gates both the guide dialog and the delayed prompt, and the
 * dialog's confirm button opens the app details page. The delayed prompt posts to the activity's
 * decor view and checks the activity again before showing the dialog. The auto-start opener tries
 * two safe-center activities, then the app details page, and shows a toast if even that fails.
 */
package com.alronor.emotionvalue.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import java.util.Locale

/**
 * OPPO 推送权限设置引导工具
 * 用于引导用户开启 OPPO 手机的推送相关权限
 */
object OppoPushSettingsHelper {

    private const val TAG = "OppoPushSettings"

    /**
     * 检查当前是否为 OPPO 手机
     */
    fun isOppoDevice(): Boolean {
        // Uppercasing with Locale.ROOT keeps the match independent of the device language, so a
        // manufacturer string of "realme" becomes "REALME" and matches.
        val manufacturer = Build.MANUFACTURER.uppercase(Locale.ROOT)
        return manufacturer.contains("OPPO") || manufacturer.contains("REALME")
    }

    /**
     * 显示 OPPO 推送设置引导对话框
     */
    fun showOppoSettingsGuide(activity: Activity) {
        if (!isOppoDevice()) {
            Toaster.showShort("当前不是 OPPO 手机")
            return
        }

        val message = """OPPO 手机推送设置指南

为了正常接收推送通知，请完成以下设置：

1️⃣ 通知权限
   设置 → 通知与状态栏 → 通知管理 → 找到应用 → 允许通知

2️⃣ 自启动权限（重要！）
   设置 → 应用管理 → 应用列表 → 找到应用 → 自启动 → 开启

3️⃣ 后台运行权限（重要！）
   设置 → 应用管理 → 应用列表 → 找到应用 → 电池 → 后台冻结 → 允许后台运行

4️⃣ 锁定应用（推荐）
   多任务界面 → 下拉应用卡片 → 锁定

5️⃣ 关闭省电模式
   设置 → 电池 → 省电模式 → 关闭
"""

        // Only the confirm button has an action, and it opens the app details page rather than the
        // auto-start list.
        XPopupUtils.showConfirmDialog(
            context = activity,
            title = "OPPO 推送设置指南",
            content = message,
            cancelText = "我知道了",
            confirmText = "去设置",
            onConfirm = {
                openOppoAppSettings(activity)
            }
        )
    }

    /**
     * 打开 OPPO 应用自启动设置页面
     */
    fun openOppoAutoStartSettings(activity: Activity) {
        try {
            val intent = Intent()
            // This is an explicit component inside com.coloros.safecenter. If that activity does
            // not exist on the device, startActivity throws ActivityNotFoundException and control
            // moves to the fallback below.
            intent.component = ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            LogUtils.d(TAG, "打开 OPPO 自启动设置页面")
        } catch (e: Exception) {
            LogUtils.e(TAG, "打开自启动设置失败，尝试备用方案", e)
            // 备用方案：尝试另一个自启动设置页面，仍失败则打开应用详情页
            try {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.startupapp.StartupAppListActivity"
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            } catch (e2: Exception) {
                LogUtils.e(TAG, "备用方案也失败，打开应用详情页", e2)
                openOppoAppSettings(activity)
            }
        }
    }

    /**
     * 打开应用详情设置页面
     */
    private fun openOppoAppSettings(activity: Activity) {
        try {
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // This builds a package: URI naming this app, so system settings open on this app's
            // own details page.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            LogUtils.d(TAG, "打开应用设置页面")
        } catch (e: Exception) {
            LogUtils.e(TAG, "打开应用设置失败", e)
            Toaster.showShort("打开设置失败，请手动前往设置")
        }
    }

    /**
     * 检查并提示 OPPO 推送设置
     */
    fun checkAndPromptOppoSettings(activity: Activity) {
        if (!isOppoDevice()) {
            return
        }

        // 延迟 1 秒后显示提示，页面已关闭则不再显示
        activity.window.decorView.postDelayed({ showGuideIfActive(activity) }, 1000)
    }

    @JvmStatic
    fun showGuideIfActive(activity: Activity) {
        // The check runs when the posted callback fires, not when it is posted, so an activity
        // closed during the one-second delay never gets the dialog.
        if (!activity.isFinishing && !activity.isDestroyed) {
            showOppoSettingsGuide(activity)
        }
    }
}
