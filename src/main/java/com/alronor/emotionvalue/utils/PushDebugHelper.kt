/*
 * Debug tools for push notifications. checkPushConfiguration builds a text report and writes it to
 * the log. The report covers notification permission, channels on API 26+, the RongIM connection
 * and whether the app is in the foreground. It also shows the report in a confirm dialog whose
 * second button calls sendTestNotification. That method makes sure its own channel exists and then
 * posts a local notification under a fixed ID.
 */
package com.alronor.emotionvalue.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.manager.RongIMManager

/**
 * 推送调试辅助工具
 * 用于查看推送配置、日志并发送测试通知
 */
object PushDebugHelper {
    private const val TAG = "PushDebug"
    
    /**
     * 推送配置诊断
     */
    fun checkPushConfiguration(activity: Activity) {
        val sb = StringBuilder()
        sb.append("========== 推送配置诊断 ==========\n\n")
        
        // 1. 检查通知权限
        val notificationEnabled = NotificationPermissionHelper.isNotificationEnabled(activity)
        sb.append("1. 通知权限: ${if (notificationEnabled) "✅ 已开启" else "❌ 未开启"}\n")
        // Notification channels exist only from API 26, so on older systems section 2 is left out
        // and the numbering jumps from 1 to 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelsList = notificationManager.notificationChannels
            
            sb.append("\n2. 通知渠道 (${channelsList.size}个):\n")
            // Importance levels not matched below, such as none or unspecified, are shown as "无".
            channelsList.forEach { channel ->
                val importance = when (channel.importance) {
                    NotificationManager.IMPORTANCE_HIGH -> "高"
                    NotificationManager.IMPORTANCE_DEFAULT -> "默认"
                    NotificationManager.IMPORTANCE_LOW -> "低"
                    NotificationManager.IMPORTANCE_MIN -> "最低"
                    else -> "无"
                }
                sb.append("   - ${channel.name} (${channel.id}): $importance\n")
            }
        }
        
        // 检查融云连接状态
        val connected = RongIMManager.isConnected()
        sb.append("\n3. 融云连接状态: ${if (connected) "✅ 已连接" else "❌ 未连接"}\n")
        
        // 厂商推送 Token 提示（通过日志查看）
        sb.append("\n4. 厂商推送 Token: 需要连接融云后查看日志\n")
        sb.append("   提示: 查看 Logcat 中的 \"RongIMPush\" 标签\n")
        
        // 检查应用状态
        val isForeground = isAppInForeground(activity)
        // The foreground state is flagged as a warning because the report tells the user that
        // RongIM hides notifications while the app is in front.
        sb.append("\n5. 应用状态: ${if (isForeground) "⚠️ 前台运行" else "✅ 后台运行"}\n")
        if (isForeground) {
            sb.append("   注意: 融云默认在应用前台时不显示通知！\n")
            sb.append("   解决方案: 按Home键将应用切到后台再测试\n")
        }
        
        sb.append("\n================================\n")
        
        // The same report text is logged and shown, so it can also be copied from Logcat.
        LogUtils.i(TAG, sb.toString())
        
        // 显示结果
        XPopupUtils.showConfirmDialog(
            activity,
            "推送配置诊断",
            sb.toString(),
            "关闭",
            "发送测试通知",
            { sendTestNotification(activity) }
        )
    }
    
    /**
     * 打印推送日志（查看融云推送相关日志）
     */
    fun printPushLogs() {
        LogUtils.i(TAG, "========== 推送日志 ==========")
        
        // 查看融云连接状态
        val connected = RongIMManager.isConnected()
        LogUtils.i(TAG, "融云连接状态: $connected")
        
        // 提示：融云的推送Token日志会在SDK内部输出
        LogUtils.i(TAG, "提示: 厂商推送Token请查看融云SDK日志")
        LogUtils.i(TAG, "============================")
    }
    
    /**
     * 发送测试通知（用于验证通知功能）
     */
    fun sendTestNotification(context: Context) {
        // Any failure in building or posting the notification is caught, logged, and shown in a
        // toast with its message.
        try {
            // 创建测试通知渠道
            createTestNotificationChannel(context)
            
            // 创建通知
            val builder = androidx.core.app.NotificationCompat.Builder(context, TEST_CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_gif)
                .setContentTitle("测试通知")
                .setContentText("这是一条测试通知，用于验证通知功能是否正常")
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
            
            val notificationManager = androidx.core.app.NotificationManagerCompat.from(context)
            // The fixed ID 9999 makes each new test notification replace the previous one instead
            // of stacking.
            notificationManager.notify(TEST_NOTIFICATION_ID, builder.build())
            
            LogUtils.i(TAG, "测试通知已发送")
            Toaster.showShort("测试通知已发送，请查看通知栏")
        } catch (e: Exception) {
            LogUtils.e(TAG, "发送测试通知失败", e)
            Toaster.showShort("发送测试通知失败: ${e.message}")
        }
    }
    
    /**
     * 创建测试通知渠道
     */
    private fun createTestNotificationChannel(context: Context) {
        // The channel must exist before posting on API 26+. Calling this again with the same ID
        // reuses the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = android.app.NotificationChannel(
                TEST_CHANNEL_ID,
                "测试推送通知",
                android.app.NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "用于测试推送功能是否正常"
                enableLights(true)
                enableVibration(true)
            }
            
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
    
    /**
     * 检查应用是否在前台
     */
    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        // A null process list is treated as background.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        
        for (processInfo in runningAppProcesses) {
            if (processInfo.processName == context.packageName) {
                // Only the foreground importance counts; a visible but not foreground process
                // reports false.
                return processInfo.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        // The result is also false when the app's own process is missing from the list.
        return false
    }
    
    /**
     * The channel ID is shared between creating the channel and building the notification, so both
     * must stay equal.
     */
    private const val TEST_CHANNEL_ID = "test_push_channel"
    private const val TEST_NOTIFICATION_ID = 9999
}
