/*
 * Shows Android notifications through one shared singleton that sorts them into four channels and
 * bundles each batch under a group summary. `initialize` must run first: it stores the application
 * context and system notification service and registers the channels on Android 8.0 and later.
 * Each show method then builds a child notification, posts it, increments a per-group counter and
 * reposts that group's summary. For shop messages, `shopNotificationIds` records child IDs per
 * targetId, so one shop's children and summaries can later be cancelled together. The cancel and
 * cleanup methods clear that map and the counters along with the system notifications.
 */
package com.alronor.emotionvalue.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alronor.emotionvalue.utils.MyLogUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 通知管理器
 * 提供统一的通知显示、渠道管理、通知分组等功能
 */
public class NotificationManager {

    /**
     * Log tag passed to every `MyLogUtils` call in this class.
     */
    private static final String TAG = "NotificationManager";

    /**
     * `volatile` makes the double-checked locking in `getInstance` publish a fully constructed
     * instance to other threads.
     */
    private static volatile NotificationManager instance;
    /**
     * Holds the application context once `initialize` has run; it stays null before then, so every
     * builder call depends on the `isInitialized` checks.
     */
    private Context context;
    private android.app.NotificationManager systemNotificationManager;

    // ========== 通知渠道ID定义 ==========

    public static final String CHANNEL_ID_GENERAL = "general_notifications";

    /**
     * Channel IDs double as the keys that choose group key, summary title, priority, visibility
     * and category; any other string falls through to the general defaults.
     */
    public static final String CHANNEL_ID_CONTRACT = "contract_notifications";

    public static final String CHANNEL_ID_SYSTEM = "system_notifications";

    public static final String CHANNEL_ID_URGENT = "urgent_notifications";

    // ========== 通知ID定义 ==========

    private static final int NOTIFICATION_ID_GENERAL = 1000;

    /**
     * Base IDs are offsets only: `generateChildNotificationId` adds the shared, ever-growing
     * counter, so the final ID depends on how many IDs and request codes were handed out before.
     */
    private static final int NOTIFICATION_ID_CONTRACT = 2000;

    private static final int NOTIFICATION_ID_SYSTEM = 3000;

    private static final int NOTIFICATION_ID_URGENT = 4000;

    // ========== 状态管理 ==========

    /**
     * 是否已初始化
     */
    private boolean isInitialized = false;

    /**
     * 通知计数器（按渠道分组）
     */
    private final Map<String, AtomicInteger> groupNotificationCount = new ConcurrentHashMap<>();

    /**
     * 按店铺 targetId 分组的通知ID集合
     * Key: 店铺 targetId, Value: 该店铺下的所有通知ID
     */
    private final Map<String, Set<Integer>> shopNotificationIds = new ConcurrentHashMap<>();


    /**
     * 当前通知ID
     */
    private AtomicInteger notificationIdCounter = new AtomicInteger(1);

    // ========== 初始化 ==========

    /**
     * 私有构造函数
     */
    private NotificationManager() {
    }

    /**
     * 获取单例实例
     *
     * @return NotificationManager实例
     */
    public static NotificationManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (NotificationManager.class) {
                if (instance == null) {
                    instance = new NotificationManager();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化通知管理器
     *
     * @param context 应用上下文
     */
    public void initialize(Context context) {
        // A repeated call only logs and returns, so the stored context and channels from the first
        // successful call are kept.
        if (isInitialized) {
            MyLogUtils.w(TAG, "NotificationManager already initialized");
            return;
        }

        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.systemNotificationManager = (android.app.NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The context and system manager are assigned before this block, so if channel creation
        // throws, the cancel methods still work while the show methods refuse because
        // `isInitialized` stays false.
        try {
            // 创建通知渠道（Android 8.0+）
            createNotificationChannels();

            // Set only after the channels are registered; every show method checks this flag
            // before touching the context.
            isInitialized = true;
            MyLogUtils.i(TAG, "NotificationManager initialized successfully");

        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to initialize NotificationManager", e);
        }
    }

    /**
     * 检查是否已初始化
     *
     * @return 是否已初始化
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    // ========== 通知渠道管理 ==========

    /**
     * 创建通知渠道
     */
    private void createNotificationChannels() {
        // Channels exist only from API 26; on older devices the per-notification priority set by
        // `getPriorityForChannel` takes their place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return; // Android 8.0以下不需要创建渠道
        }

        // 普通通知渠道
        NotificationChannel generalChannel = new NotificationChannel(CHANNEL_ID_GENERAL, "普通通知", android.app.NotificationManager.IMPORTANCE_DEFAULT);
        // General and contract channels share the same default importance and alert settings and
        // differ only in name and description.
        generalChannel.setDescription("普通通知渠道");
        generalChannel.enableLights(true);
        generalChannel.enableVibration(true);

        // 合同通知渠道
        NotificationChannel contractChannel = new NotificationChannel(CHANNEL_ID_CONTRACT, "合同通知", android.app.NotificationManager.IMPORTANCE_DEFAULT);
        contractChannel.setDescription("合同通知渠道");
        contractChannel.enableLights(true);
        contractChannel.enableVibration(true);

        // 紧急通知渠道
        NotificationChannel urgentChannel = new NotificationChannel(CHANNEL_ID_URGENT, "紧急通知", android.app.NotificationManager.IMPORTANCE_HIGH);
        // The urgent channel is the only one with high importance, a red light and full
        // lock-screen visibility, matching the PUBLIC visibility and ALARM category used for its
        // notifications.
        urgentChannel.setDescription("紧急通知渠道");
        urgentChannel.enableLights(true);
        urgentChannel.setLightColor(Color.RED);
        urgentChannel.enableVibration(true);
        urgentChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        // 系统通知渠道
        NotificationChannel systemChannel = new NotificationChannel(CHANNEL_ID_SYSTEM, "系统通知", android.app.NotificationManager.IMPORTANCE_LOW);
        // The system channel uses low importance, which pairs with the LOW priority and SECRET
        // visibility given to system notifications.
        systemChannel.setDescription("系统通知渠道");
        systemChannel.enableLights(true);
        systemChannel.enableVibration(true);

        // 批量注册渠道
        systemNotificationManager.createNotificationChannel(generalChannel);
        // The four channels are registered one by one with the system manager; each ID here must
        // match a constant that the show methods pass to the builder.
        systemNotificationManager.createNotificationChannel(contractChannel);
        systemNotificationManager.createNotificationChannel(urgentChannel);
        systemNotificationManager.createNotificationChannel(systemChannel);

    }

    // ========== 公共通知显示方法 ==========

    /**
     * 显示普通通知
     *
     * @param title   通知标题
     * @param content 通知内容
     * @param intent  点击通知时的跳转Intent
     */
    public void showGeneralNotification(String title, String content, Intent intent) {
        // Without a targetId, the notification joins the channel-wide group "group_general" and is
        // not recorded in the shop map.
        showNotification(generateChildNotificationId(NOTIFICATION_ID_GENERAL), CHANNEL_ID_GENERAL, title, content, intent);
    }

    /**
     * 显示普通通知（按店铺 targetId 独立分组）
     *
     * @param title    通知标题
     * @param content  通知内容
     * @param intent   点击通知时的跳转Intent
     * @param targetId 目标店铺targetId（可为null，null时使用通用分组）
     */
    public void showGeneralNotification(String title, String content, Intent intent, String targetId) {
        // A non-empty targetId gives the notification its own group, for example
        // "group_general_shop42", and records its ID so `cancelShopNotifications` can remove it.
        showNotification(generateChildNotificationId(NOTIFICATION_ID_GENERAL), CHANNEL_ID_GENERAL, title, content, intent, targetId);
    }

    /**
     * 显示合同相关通知
     *
     * @param title   通知标题
     * @param content 通知内容
     * @param intent  点击通知时的跳转Intent
     */
    public void showContractNotification(String title, String content, Intent intent) {
        // The ID is computed before the call; for example, with the counter at 3 this posts ID
        // 2003 and leaves the counter at 4.
        showNotification(generateChildNotificationId(NOTIFICATION_ID_CONTRACT), CHANNEL_ID_CONTRACT, title, content, intent);
    }

    /**
     * 显示系统通知
     *
     * @param title   通知标题
     * @param content 通知内容
     * @param intent  点击通知时的跳转Intent
     */
    public void showSystemNotification(String title, String content, Intent intent) {
        showNotification(generateChildNotificationId(NOTIFICATION_ID_SYSTEM), CHANNEL_ID_SYSTEM, title, content, intent);
    }

    /**
     * 显示紧急通知
     *
     * @param title   通知标题
     * @param content 通知内容
     * @param intent  点击通知时的跳转Intent
     */
    public void showUrgentNotification(String title, String content, Intent intent) {
        showNotification(generateChildNotificationId(NOTIFICATION_ID_URGENT), CHANNEL_ID_URGENT, title, content, intent);
    }

    // ========== 通知取消方法 ==========

    /**
     * 取消指定通知
     *
     * @param notificationId 通知ID
     */
    public void cancelNotification(int notificationId) {
        // Does nothing before `initialize`; group counters and summaries are left unchanged, so a
        // summary may still show the old count.
        if (systemNotificationManager != null) {
            systemNotificationManager.cancel(notificationId);
            // 同时从店铺通知ID映射中移除
            removeNotificationIdFromShopMapping(notificationId);
            MyLogUtils.d(TAG, "Notification cancelled: " + notificationId);
        }
    }

    /**
     * 取消指定店铺的所有通知
     *
     * @param targetId 店铺 targetId
     */
    public void cancelShopNotifications(String targetId) {
        // A null or empty targetId never gets a shop entry in `showNotification`, so there is
        // nothing to look up.
        if (systemNotificationManager == null || targetId == null || targetId.isEmpty()) {
            return;
        }

        // 获取该店铺下的所有通知ID
        Set<Integer> notificationIds = shopNotificationIds.get(targetId);
        // The summaries are cancelled only when the shop has recorded child IDs; a shop with no
        // entry returns without touching anything.
        if (notificationIds != null && !notificationIds.isEmpty()) {
            // 取消该店铺下的所有通知
            for (Integer notificationId : notificationIds) {
                systemNotificationManager.cancel(notificationId);
                MyLogUtils.d(TAG, "Shop notification cancelled: targetId=" + targetId + ", notificationId=" + notificationId);
            }

            // 取消该店铺在各渠道下的分组摘要通知，并清理通知计数
            String[] channelIds = {CHANNEL_ID_GENERAL, CHANNEL_ID_CONTRACT, CHANNEL_ID_SYSTEM, CHANNEL_ID_URGENT};
            // The summaries are cancelled for all four channels because the map stores only IDs,
            // not the channel each ID was posted to; cancelling a summary that was never posted
            // has no effect.
            for (int i = 0; i < 4; i++) {
                String groupKey = getGroupKeyForChannel(channelIds[i], targetId);
                // The ID is recomputed exactly as `postGroupSummary` derives it, so both sides
                // must keep the same key format and "_summary" suffix.
                int summaryId = (groupKey + "_summary").hashCode();
                systemNotificationManager.cancel(summaryId);
                groupNotificationCount.remove(groupKey);
            }

            // 清理映射关系
            shopNotificationIds.remove(targetId);

            // The count comes from the set fetched before the map entry was removed, so it reports
            // how many child IDs were cancelled.
            MyLogUtils.i(TAG, "All notifications cancelled for shop: " + targetId + ", count=" + notificationIds.size());
        }
    }



    /**
     * 取消所有通知
     */
    public void cancelAllNotifications() {
        // `cancelAll` also removes every summary, so both maps are cleared to match; the ID
        // counter and the initialized state are kept.
        if (systemNotificationManager != null) {
            systemNotificationManager.cancelAll();
            // 清理所有店铺通知ID映射
            shopNotificationIds.clear();
            // 清理通知计数
            groupNotificationCount.clear();
            MyLogUtils.d(TAG, "All notifications cancelled");
        }
    }

    // ========== 通知分组管理 ==========

    /**
     * 获取通知分组键
     *
     * @param channelId 通知渠道ID
     * @return 分组键
     */
    private String getGroupKeyForChannel(String channelId) {
        // Delegates with a null targetId, which always yields the bare channel group key.
        return getGroupKeyForChannel(channelId, null);
    }

    /**
     * 获取通知分组键（支持按 targetId 独立分组）
     *
     * @param channelId 通知渠道ID
     * @param targetId  目标店铺targetId（可为null，null时使用通用分组）
     * @return 分组键
     */
    private String getGroupKeyForChannel(String channelId, String targetId) {
        String baseKey;
        // Maps the channel to a base key; for example, CHANNEL_ID_URGENT gives "group_urgent", and
        // an unknown channel gives "group_general".
        if (CHANNEL_ID_CONTRACT.equals(channelId)) {
            baseKey = "group_contract";
        } else if (CHANNEL_ID_URGENT.equals(channelId)) {
            baseKey = "group_urgent";
        } else if (CHANNEL_ID_SYSTEM.equals(channelId)) {
            baseKey = "group_system";
        } else {
            baseKey = "group_general";
        }
        
        // 如果提供了targetId，按店铺独立分组
        if (targetId != null && !targetId.isEmpty()) {
            // For example, the contract channel with targetId "shop42" gives
            // "group_contract_shop42", so each shop gets a separate stack and summary per channel.
            return baseKey + "_" + targetId;
        }
        
        return baseKey;
    }

    /**
     * 增加分组通知计数
     *
     * @param channelId 通知渠道ID
     * @return 当前计数
     */
    private int increaseGroupCount(String channelId) {
        return increaseGroupCount(channelId, null);
    }

    /**
     * 增加分组通知计数（支持按 targetId 独立统计）
     *
     * @param channelId 通知渠道ID
     * @param targetId  目标店铺targetId（可为null）
     * @return 当前计数
     */
    private int increaseGroupCount(String channelId, String targetId) {
        String groupKey = getGroupKeyForChannel(channelId, targetId);
        // `computeIfAbsent` creates the counter atomically, so the first notification in a group
        // returns 1 and the next returns 2, even with concurrent callers.
        AtomicInteger count = groupNotificationCount.computeIfAbsent(groupKey, k -> new AtomicInteger(0));
        return count.incrementAndGet();
    }

    /**
     * 发布分组摘要通知
     *
     * @param channelId 通知渠道ID
     * @param summary   摘要信息
     * @param count     通知数量
     */
    private void postGroupSummary(String channelId, String summary, int count) {
        postGroupSummary(channelId, summary, count, null);
    }

    /**
     * 发布分组摘要通知（支持按 targetId 独立摘要）
     *
     * @param channelId 通知渠道ID
     * @param summary   摘要信息
     * @param count     通知数量
     * @param targetId  目标店铺targetId（可为null）
     */
    private void postGroupSummary(String channelId, String summary, int count, String targetId) {
        String groupKey = getGroupKeyForChannel(channelId, targetId);
        // Derived only from the group key, so each repost replaces the same summary rather than
        // adding a new one.
        int summaryId = (groupKey + "_summary").hashCode();

        // The inbox style shows only the latest child's title as its single line, while the text
        // reports the running count from `increaseGroupCount`.
        Notification summaryNotification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(getSummaryTitleForChannel(channelId))
                .setContentText("您有 " + count + " 条新通知")
                .setStyle(new NotificationCompat.InboxStyle()
                        .addLine(summary)
                        .setSummaryText(getSummaryTextForChannel(channelId)))
                .setGroup(groupKey)
                .setGroupSummary(true)
                .setOnlyAlertOnce(true)  // 摘要通知关键：防止重复提醒
                .setPriority(getPriorityForChannel(channelId))
                .setVisibility(getVisibilityForChannel(channelId))
                .setCategory(getCategoryForChannel(channelId))
                .build();

        // Posted after the child, with the same group key and `setGroupSummary(true)`, so the
        // system bundles the children under this summary.
        systemNotificationManager.notify(summaryId, summaryNotification);
    }

    /**
     * 获取分组摘要标题
     *
     * @param channelId 通知渠道ID
     * @return 摘要标题
     */
    private String getSummaryTitleForChannel(String channelId) {
        if (CHANNEL_ID_CONTRACT.equals(channelId)) {
            return "合同通知";
        }
        if (CHANNEL_ID_URGENT.equals(channelId)) {
            return "紧急通知";
        }
        if (CHANNEL_ID_SYSTEM.equals(channelId)) {
            return "系统通知";
        }
        return "通用通知";
    }

    /**
     * 获取分组摘要文本
     *
     * @param channelId 通知渠道ID
     * @return 摘要文本
     */
    private String getSummaryTextForChannel(String channelId) {
        if (CHANNEL_ID_CONTRACT.equals(channelId)) {
            return "合同相关消息";
        }
        if (CHANNEL_ID_URGENT.equals(channelId)) {
            return "重要紧急消息";
        }
        if (CHANNEL_ID_SYSTEM.equals(channelId)) {
            return "系统相关消息";
        }
        return "应用消息";
    }

    /**
     * 获取通知优先级
     *
     * @param channelId 通知渠道ID
     * @return 优先级
     */
    private int getPriorityForChannel(String channelId) {
        // Priority affects alerts only on pre-8.0 devices; from API 26 the importance of the
        // channel decides instead.
        if (CHANNEL_ID_URGENT.equals(channelId)) {
            return NotificationCompat.PRIORITY_HIGH;
        }
        if (CHANNEL_ID_SYSTEM.equals(channelId)) {
            return NotificationCompat.PRIORITY_LOW;
        }
        return NotificationCompat.PRIORITY_DEFAULT;
    }

    /**
     * 获取通知可见性
     *
     * @param channelId 通知渠道ID
     * @return 可见性级别
     */
    private int getVisibilityForChannel(String channelId) {
        // SECRET hides system notifications on the lock screen, PRIVATE shows only a redacted
        // version, and PUBLIC shows urgent ones in full.
        if (CHANNEL_ID_URGENT.equals(channelId)) {
            return NotificationCompat.VISIBILITY_PUBLIC;
        }
        if (CHANNEL_ID_SYSTEM.equals(channelId)) {
            return NotificationCompat.VISIBILITY_SECRET;
        }
        return NotificationCompat.VISIBILITY_PRIVATE;
    }

    /**
     * 获取通知分类
     *
     * @param channelId 通知渠道ID
     * @return 通知分类
     */
    private String getCategoryForChannel(String channelId) {
        // The category is a hint the system can use for ranking and do-not-disturb rules; contract
        // messages are marked as reminders.
        if (CHANNEL_ID_URGENT.equals(channelId)) {
            return NotificationCompat.CATEGORY_ALARM;
        }
        if (CHANNEL_ID_SYSTEM.equals(channelId)) {
            return NotificationCompat.CATEGORY_SYSTEM;
        }
        if (CHANNEL_ID_CONTRACT.equals(channelId)) {
            return NotificationCompat.CATEGORY_REMINDER;
        }
        return NotificationCompat.CATEGORY_MESSAGE;
    }

    /**
     * 获取PendingIntent标志
     *
     * @return PendingIntent标志
     */
    private int getPendingIntentFlags() {
        // FLAG_IMMUTABLE is needed because API 31 and later require PendingIntents to state
        // whether they are mutable; FLAG_UPDATE_CURRENT replaces the extras of a matching intent
        // that has the same request code.
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    /**
     * 从店铺通知ID映射中移除指定通知ID
     *
     * @param notificationId 通知ID
     */
    private void removeNotificationIdFromShopMapping(int notificationId) {
        // There is no reverse index from ID to shop, so every shop set is scanned; the cost grows
        // with the number of shops.
        for (Set<Integer> notificationIds : shopNotificationIds.values()) {
            notificationIds.remove(notificationId);
        }
        // 清理空集合
        shopNotificationIds.entrySet().removeIf(entry -> entry.getValue().isEmpty());
    }

    // ========== 公共方法 ==========

    /**
     * 检查是否有通知权限
     *
     * @return 是否有权限
     */
    public boolean areNotificationsEnabled() {
        // Reports false before `initialize`, as the system manager is still null then.
        if (systemNotificationManager == null) {
            return false;
        }
        return systemNotificationManager.areNotificationsEnabled();
    }

    /**
     * 获取通知统计信息
     *
     * @return 统计信息
     */
    public NotificationStatistics getStatistics() {
        return new NotificationStatistics(0, 0, 0, 0);
    }

    /**
     * 清理资源
     */
    public void cleanup() {
        // Unlike `cancelAllNotifications`, this also clears `isInitialized`, so a later
        // `initialize` call runs fully again and re-registers the channels.
        if (systemNotificationManager != null) {
            systemNotificationManager.cancelAll();
        }

        // 清理状态
        shopNotificationIds.clear();
        groupNotificationCount.clear();

        // The context and system manager fields keep their values; only the flag blocks further
        // show calls until the next `initialize`.
        isInitialized = false;
        MyLogUtils.i(TAG, "NotificationManager cleaned up");
    }

    // ========== 通知统计信息类 ==========

    /**
     * 通知统计信息
     */
    public static class NotificationStatistics {
        /**
         * Immutable value holder: all four counts are final and set only through the constructor.
         */
        public final int totalNotifications;
        public final int generalNotifications;
        public final int contractNotifications;
        public final int systemNotifications;

        public NotificationStatistics(int total, int general, int contract, int system) {
            this.totalNotifications = total;
            this.generalNotifications = general;
            this.contractNotifications = contract;
            this.systemNotifications = system;
        }
    }

    /**
     * 生成子通知ID并递增计数器
     */
    private int generateChildNotificationId(int baseId) {
        // `getAndIncrement` returns the value before incrementing; for example, base 1000 with the
        // counter at 1 gives 1001 and leaves the counter at 2.
        return baseId + notificationIdCounter.getAndIncrement();
    }

    /**
     * 显示带图片的通知
     */
    public void showNotificationWithImage(int notificationId, String channelId, String title, String content, Intent intent, Bitmap image) {
        // The caller supplies the notification ID here, so reusing an ID replaces the earlier
        // notification instead of adding one.
        if (!isInitialized) {
            MyLogUtils.e(TAG, "NotificationManager not initialized");
            return;
        }

        try {
            PendingIntent pendingIntent = null;
            if (intent != null) {
                // Each PendingIntent takes a new request code from the same counter as the
                // notification IDs, so separate notifications do not overwrite each other's
                // intents under FLAG_UPDATE_CURRENT.
                pendingIntent = PendingIntent.getActivity(context, notificationIdCounter.getAndIncrement(), intent, getPendingIntentFlags());
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setPriority(getPriorityForChannel(channelId))
                    .setOnlyAlertOnce(true)
                    .setVisibility(getVisibilityForChannel(channelId))
                    .setCategory(getCategoryForChannel(channelId))
                    .setGroup(getGroupKeyForChannel(channelId));

            // 只有在有图片时才设置大图标
            if (image != null) {
                // The large icon is optional; without an image the notification falls back to the
                // small system icon alone.
                builder.setLargeIcon(image);
            }

            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }

            // 构建通知
            Notification notification = builder.build();

            // 显示通知
            systemNotificationManager.notify(notificationId, notification);

            // 显示分组摘要
            int groupCount = increaseGroupCount(channelId);
            // Grouping uses the channel-wide key and no targetId, so these notifications are not
            // tracked per shop and `cancelShopNotifications` does not remove them.
            postGroupSummary(channelId, title, groupCount);

            MyLogUtils.d(TAG, "Notification with image shown: " + title);

        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error showing notification with image", e);
        }
    }

    /**
     * 显示带进度的通知
     */
    public void showProgressNotification(int notificationId, String channelId, String title, String content, int progress, int max) {
        // Refuses before `initialize` because the builder needs a non-null context.
        if (!isInitialized) {
            MyLogUtils.e(TAG, "NotificationManager not initialized");
            return;
        }

        // Ongoing and not auto-cancelled, so the notification stays until it is cancelled by ID;
        // each repeat call with the same ID updates the bar in place but still adds one to the
        // group count.
        try {
            // 构建通知
            Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(android.R.drawable.ic_dialog_info) // 使用系统默认图标
                    .setContentTitle(title)
                    .setContentText(content)
                    .setProgress(max, progress, false)
                    .setAutoCancel(false)
                    .setOngoing(true) // 设置为持续通知
                    .setPriority(getPriorityForChannel(channelId))
                    .setOnlyAlertOnce(true)
                    .setVisibility(getVisibilityForChannel(channelId))
                    .setCategory(getCategoryForChannel(channelId))
                    .setGroup(getGroupKeyForChannel(channelId))
                    .build();

            // 显示通知
            systemNotificationManager.notify(notificationId, notification);

            // 显示分组摘要
            int groupCount = increaseGroupCount(channelId);
            // The summary count grows with every progress update, because each call goes through
            // `increaseGroupCount`.
            postGroupSummary(channelId, title, groupCount);

            MyLogUtils.d(TAG, "Progress notification shown: " + title + " (" + progress + "/" + max + ")");

        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error showing progress notification", e);
        }
    }

    // ========== 内部辅助方法 ==========

    /**
     * 显示指定渠道的通知（私有方法）
     *
     * @param notificationId 通知ID
     * @param channelId      通知渠道ID
     * @param title          通知标题
     * @param content        通知内容
     * @param intent         点击通知时的跳转Intent
     */
    private void showNotification(int notificationId, String channelId, String title,
                                  String content, Intent intent) {
        showNotification(notificationId, channelId, title, content, intent, null);
    }

    /**
     * 显示指定渠道的通知（私有方法，支持按 targetId 独立分类）
     *
     * @param notificationId 通知ID
     * @param channelId      通知渠道ID
     * @param title          通知标题
     * @param content        通知内容
     * @param intent         点击通知时的跳转Intent
     * @param targetId       目标店铺targetId（可为null，null时使用通用分组）
     */
    private void showNotification(int notificationId, String channelId, String title,
                                  String content, Intent intent, String targetId) {
        // Every public show path ends here or repeats this check, so nothing is posted before
        // `initialize`.
        if (!isInitialized) {
            MyLogUtils.e(TAG, "NotificationManager not initialized");
            return;
        }

        try {
            PendingIntent pendingIntent = null;
            if (intent != null) {
                // The request code comes from the same counter as the IDs; for example, ID 1001 is
                // followed by request code 2, and the next call then gets ID 2003 or similar.
                pendingIntent = PendingIntent.getActivity(context, notificationIdCounter.getAndIncrement(), intent, getPendingIntentFlags());
            }

            // 构建通知
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(android.R.drawable.ic_dialog_info) // 使用系统默认图标
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setPriority(getPriorityForChannel(channelId))
                    .setOnlyAlertOnce(true)
                    .setVisibility(getVisibilityForChannel(channelId))
                    .setCategory(getCategoryForChannel(channelId))
                    .setGroup(getGroupKeyForChannel(channelId, targetId)); // 按 targetId 独立分组

            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }

            Notification notification = builder.build();

            // 显示通知
            systemNotificationManager.notify(notificationId, notification);

            // 记录通知ID到店铺映射中
            if (targetId != null && !targetId.isEmpty()) {
                // `newKeySet` gives a concurrent set, so IDs can be added here while cancel
                // methods remove them from other threads.
                Set<Integer> notificationIds = shopNotificationIds.computeIfAbsent(
                        targetId, k -> ConcurrentHashMap.newKeySet());
                notificationIds.add(notificationId);
            }

            // 显示分组摘要
            int groupCount = increaseGroupCount(channelId, targetId);
            // The child is posted before its summary, so the group already has a member when the
            // summary appears.
            postGroupSummary(channelId, title, groupCount, targetId);

            MyLogUtils.d(TAG, "Notification shown: " + title + 
                    (targetId != null ? ", targetId: " + targetId : ""));

        } catch (Exception e) {
            // Failures are only logged; callers get no signal, and if the failure comes after
            // `notify`, the child may be showing without a shop entry or summary.
            MyLogUtils.e(TAG, "Error showing notification", e);
        }
    }

}
