/*
 * Wraps the RongCoreClient SDK as a process-wide singleton. init stores the application context,
 * starts the push plugins and the SDK, and registers one message listener and one
 * connection-status listener; only after that can connect open a session with a token. Each
 * incoming message is first offered to the registered OnMessageReceivedListener instances. Only
 * when none of them returns true is it parsed into a MessageInfo, routed to an Intent by its flag
 * and state, and posted as a system notification. Status changes update isConnected, go to the
 * status listeners, and a kick by another client opens YqlNotifyActivity; all of these fields are
 * plain, unsynchronized state.
 */
package com.alronor.emotionvalue.manager

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.activity.ChatActivity
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.YqlNotifyActivity
import com.alronor.emotionvalue.activity.mine.CreditBillActivity
import com.alronor.emotionvalue.activity.order.OrderDetailActivity
import com.alronor.emotionvalue.notification.NotificationManager
import com.alronor.emotionvalue.push.MessageBean

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.TextMessage
import io.rong.push.RongPushPlugin

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * As a Kotlin object, every field below exists once per process and outlives any single activity.
 */
object RongIMManager {

    private const val TAG = "RongIMManager"

    // 融云AppKey - 根据环境动态获取
    @JvmField
    var RONG_APP_KEY: String = EnvManager.getRongAppKey()

    /**
     * Becomes true only after every step of init has succeeded; while false, connect reports -2
     * and disconnect does nothing.
     */
    private var isInitialized = false
    /**
     * Written by the connect callbacks, notifyConnectionStatus, disconnect and logout; it is true
     * only after onSuccess or a CONNECTED status.
     */
    private var isConnected = false
    /**
     * Set from the userId given to connect's onSuccess and cleared back to null by disconnect and
     * logout.
     */
    private var currentUserId: String? = null
    /**
     * Null until init runs; while null, showMessageNotification returns without posting and the
     * kicked-offline activity is not started.
     */
    private var appContext: Context? = null

    // 消息监听器列表
    private val messageListeners = mutableListOf<OnMessageReceivedListener>()
    // 连接状态监听器列表
    private val connectionListeners = mutableListOf<OnConnectionStatusChangedListener>()

    /**
     * 根据消息类型创建相应的 Intent
     */
    private fun createIntentByMessageType(
        context: Context,
        title: String,
        content: String,
        extra: String?,
        flag: Int?,
        state: Int?
    ): Intent {
        // Routing: flag 4 with state 12 opens CreditBillActivity; other flag 4 messages open
        // OrderDetailActivity only when an orderId exists; flag 5 opens ChatActivity or the
        // message tab; every other flag, including -1 and -2 from parsing, reaches the home Intent
        // at the bottom.
        when (flag) {
            4 -> {
                // 根据 state 判断消息类型
                when (state) {
                    12 -> {
                        LogUtils.d(TAG, "创建跳转Intent: 额度管理")
                        // 提取 id 字段作为 messageId
                        var messageId = ""
                        // A null or malformed extra is swallowed, so the credit page still opens,
                        // but with an empty messageId.
                        try {
                            if (extra != null) {
                                val jsonObject = JSONObject(extra)
                                messageId = jsonObject.optString("id", "")
                            }
                        } catch (e: Exception) {
                        }
                        return Intent(context, CreditBillActivity::class.java).apply {
                            putExtra("messageId", messageId)
                            // NEW_TASK is needed because the context passed in is the application
                            // context, not an activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    }
                    else -> {
                        // 其他类型跳转到订单详情
                        var orderId = ""
                        var messageId = ""
                        try {
                            if (extra != null) {
                                val jsonObject = JSONObject(extra)
                                orderId = jsonObject.optString("orderId", "")
                                messageId = jsonObject.optString("id", "")
                            }
                        } catch (e: Exception) {
                        }

                        // There is no else here, so a missing orderId leaves the when and falls to
                        // the home Intent. For example, flag 4, state 3 and extra {"id":"7"} opens
                        // MainActivity.
                        if (orderId.isNotEmpty()) {
                            LogUtils.d(
                                TAG, "创建跳转Intent: 订单详情, orderId=$orderId"
                            )
                            return Intent(
                                context, OrderDetailActivity::class.java
                            ).apply {
                                putExtra("orderId", orderId)
                                putExtra("messageId", messageId)
                                // fromPush lets OrderDetailActivity tell a notification launch
                                // from an in-app one.
                                putExtra("fromPush", true)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                        }
                    }
                }
            }

            5 -> {
                // 提取聊天页面所需的信息
                if (extra != null) {
                    try {
                        // optString turns missing keys into empty strings, so valid JSON always
                        // yields a ChatActivity Intent; only invalid JSON falls through to the
                        // message tab below.
                        val jsonObject = JSONObject(extra)
                        val shopId = jsonObject.optString("shopId", "")
                        val shopName = jsonObject.optString("shopName", "")
                        val shopLogo = jsonObject.optString("shopLogo", "")
                        val agentId = jsonObject.optString("agentId", "")
                        val targetUserId = jsonObject.optString("targetId", "")
                        return Intent(
                            context, ChatActivity::class.java
                        ).apply {
                            putExtra("shopId", shopId)
                            putExtra("shopName", shopName)
                            putExtra("shopLogo", shopLogo)
                            putExtra("agentId", agentId)
                            putExtra("targetUserId", targetUserId)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    } catch (e: Exception) {
                        // 解析失败时跳转到消息页
                    }
                }

                // 跳转到消息
                return Intent(
                    context, MainActivity::class.java
                ).apply {
                    // This is reached when extra is null or not valid JSON; MainActivity gets tab
                    // and messageSubTab both set to 3.
                    putExtra("tab", 3)
                    putExtra("messageSubTab", 3)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }

        // 默认跳转到首页
        return Intent(
            context, MainActivity::class.java
        ).apply {
            // Unlike the other branches, CLEAR_TASK also wipes the existing task before
            // MainActivity starts.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }


    /**
     * 获取融云AppKey
     */
    @JvmStatic
    fun getRongAppKey(): String = EnvManager.getRongAppKey()

    /**
     * 判断应用是否在后台
     * 使用 ActivityManager 检查应用的重要性等级
     */
    private fun isAppInBackground(context: Context): Boolean {
        // Finds this process's pid in runningAppProcesses and compares its importance. A missing
        // ActivityManager or an empty process list returns false (foreground). A pid that is not
        // found, or an exception, returns true (background).
        return try {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (activityManager == null) {
                LogUtils.w(TAG, "无法获取 ActivityManager")
                return false
            }

            // 获取所有运行中的进程
            val runningProcesses = activityManager.runningAppProcesses
            if (runningProcesses.isNullOrEmpty()) {
                LogUtils.w(TAG, "无法获取运行中的进程列表")
                return false
            }

            // 获取当前进程信息
            val currentPid = android.os.Process.myPid()
            val packageName = context.packageName

            // 遍历进程列表，找到当前应用的进程
            for (processInfo in runningProcesses) {
                if (processInfo.pid == currentPid) {
                    // 检查进程重要性
                    val importance = processInfo.importance
                    // Every importance other than IMPORTANCE_FOREGROUND counts as background,
                    // including the visible and service levels.
                    val isBackground =
                        importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

                    LogUtils.d(TAG, "应用状态检查: importance=$importance, isBackground=$isBackground")
                    return isBackground
                }
            }

            // 如果找不到当前进程信息，默认认为在后台
            LogUtils.w(TAG, "未找到当前进程，默认认为在后台")
            true
        } catch (e: Exception) {
            LogUtils.e(TAG, "判断应用前后台状态失败", e)
            // 异常时默认认为在后台
            true
        }
    }

    /**
     * 判断是否为额度相关消息（通过检查消息内容关键词）
     */
    private fun isCreditLimitText(content: String): Boolean {
        // Plain substring matching: a non-blank text counts if it contains any one of the three
        // keywords anywhere.
        if (content.isBlank()) return false
        return content.contains("购物额度") || content.contains("提升") || content.contains("提额")
    }

    /**
     * 解析消息内容
     * @return Pair<显示内容, senderNickname>
     */
    private fun parseMessageContent(message: Message): Pair<String, String> {
        // A TextMessage holding JSON with a content key yields that content and agentNickname.
        // JSON without content, or text that is not JSON, yields the raw text and an empty sender.
        // Null text and non-text messages yield bracketed placeholders.
        try {
            val messageContent = message.content
            if (messageContent is TextMessage) {
                val rawContent = messageContent.content
                if (rawContent == null) {
                    return Pair("[文本消息]", "")
                }
                try {
                    val jsonObject = JSONObject(rawContent)
                    // 提取 content 值作为显示内容
                    val content = if (jsonObject.has("content")) {
                        jsonObject.optString("content", rawContent)
                    } else {
                        LogUtils.d(TAG, "JSON 消息无 content 字段，使用原始内容")
                        // This return sits inside the if-expression and exits the whole function
                        // early, so agentNickname is never read here.
                        return Pair(rawContent, "")
                    }
                    // 提取 agentNickname 值作为发送者
                    val senderNickname = jsonObject.optString("agentNickname", "")
                    LogUtils.d(TAG, "解析 JSON 消息: content=$content, sender=$senderNickname")
                    return Pair(content, senderNickname)
                } catch (e: Exception) {
                    LogUtils.d(TAG, "非 JSON 格式消息，使用原始内容: $rawContent")
                    return Pair(rawContent, "")
                }
            } else {
                LogUtils.d(TAG, "非文本消息类型: ${message.objectName}")
                return Pair("[${message.objectName}]", "")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "解析消息内容失败", e)
            return Pair("[新消息]", "")
        }
    }

    /**
     * 消息信息（标题、内容、extra、flag、state）
     */
    data class MessageInfo(
        val title: String,
        val content: String,
        val extra: String? = null,
        val flag: Int = -1,
        val state: Int = -1
    )

    /**
     * 解析消息标题、内容和extra（根据flag区分处理方式）
     * @param message 融云消息对象
     * @return 消息信息（标题、内容、extra、flag、state）
     */
    private fun parseMessageContentWithType(message: Message): MessageInfo {
        /**
         * Checks in this order: an SDK extra with flag, an extra with typeCode, any other extra,
         * then no extra. A JSON failure anywhere inside falls to the catch, which returns the raw
         * text with no extra and flag -1. Example: extra {"flag":5,"shopName":"A"} with raw
         * {"messageType":"image"} gives title A and the image placeholder.
         */
        try {
            val messageContent = message.content
            if (messageContent is TextMessage) {
                val rawContent = messageContent.content
                if (rawContent == null) {
                    return MessageInfo("新消息", "[文本消息]")
                }

                try {
                    // 优先检查融云的 extra
                    val extraJson = messageContent.extra
                    // If the extra is present but not valid JSON, the inner catch drops it, so the
                    // notification loses its routing and opens the home page.
                    if (!extraJson.isNullOrEmpty()) {
                        val extraObj = JSONObject(extraJson)
                        if (extraObj.has("flag")) {
                            val flag = extraObj.optInt("flag", -1)
                            // optInt without a fallback returns 0 when state is absent, so a flag
                            // 4 extra with no state takes the order-detail path.
                            val state = extraObj.optInt("state")

                            return when (flag) {
                                4 -> {
                                    // 处理订单/额度消息（flag=4）
                                    MessageInfo("新消息", rawContent, extraJson, flag, state)
                                }

                                5 -> {
                                    // 处理聊天消息（flag=5）
                                    val shopName = extraObj.optString("shopName", "新消息")
                                    // The flag 5 path needs the message body itself to be JSON.
                                    // Plain text here lands in the inner catch, which loses the
                                    // extra, the chat routing and the targetId collapse key.
                                    val messageJson = JSONObject(rawContent)
                                    val messageType = messageJson.optString(
                                        "messageType",
                                        "text"
                                    )
                                    val displayContent = when (messageType) {
                                        "image" -> "[图片]"
                                        else -> messageJson.optString("content", rawContent)
                                    }
                                    MessageInfo(shopName, displayContent, extraJson, flag, state)
                                }

                                else -> {
                                    MessageInfo("新消息", rawContent, extraJson, flag, state)
                                }
                            }
                        }

                        if (extraObj.has("typeCode")) {
                            if (extraObj.optString("typeCode", "") == "order_detail") {
                                LogUtils.d(TAG, "订单消息")
                                // Flag -2 marks order_detail messages; createIntentByMessageType
                                // has no case for it, so they open the home page.
                                return MessageInfo("订单消息", rawContent, extraJson, -2)
                            }
                            LogUtils.d(TAG, "未知消息类型")
                            // flag and state keep their default -1, which routes to the home page.
                            return MessageInfo("新消息", rawContent, extraJson)
                        }

                        LogUtils.d(TAG, "JSON 消息无 content 字段，使用原始内容")
                        return MessageInfo("新消息", rawContent, extraJson)
                    }

                    // 没有 extra 时，解析 JSON 并提取 content 字段
                    val jsonObject = JSONObject(rawContent)
                    val content = jsonObject.optString("content", jsonObject.optString("content", "新消息"))
                    return MessageInfo("新消息", content)
                } catch (e: Exception) {
                    LogUtils.d(TAG, "非 JSON 格式消息，使用原始内容: $rawContent")
                    isCreditLimitText(rawContent)
                    return MessageInfo("新消息", rawContent)
                }
            } else {
                LogUtils.d(TAG, "非文本消息类型: ${message.objectName}")
                // For non-text messages the SDK object name serves as both the title and the
                // bracketed content.
                return MessageInfo(message.objectName, "[${message.objectName}]")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "解析消息内容失败", e)
            // Any failure outside the inner parse still produces a notification, with an empty
            // body.
            return MessageInfo("新消息", "")
        }
    }

    /**
     * 从 extra 中解析店铺ID（targetId）
     */
    private fun parseTargetIdFromExtra(extra: String?, flag: Int): String {
        // Only chat messages (flag 5) get a targetId; every other flag returns an empty key, so
        // showMessageNotification takes its non-collapsing branch.
        if (extra.isNullOrEmpty() || flag != 5) {
            return ""
        }
        return try {
            val extraObj = JSONObject(extra)
            extraObj.optString("targetId", "")
        } catch (e: Exception) {
            LogUtils.e(TAG, "解析店铺ID失败", e)
            ""
        }
    }

    /**
     * 添加连接状态监听器
     */
    fun addConnectionListener(listener: OnConnectionStatusChangedListener) {
        // The duplicate check uses equals, so the same listener is never called twice; insertion
        // order is call order.
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener)
        }
    }

    /**
     * 添加消息监听器
     */
    fun addMessageListener(listener: OnMessageReceivedListener) {
        // Same duplicate rule as the connection list; the order listeners are added in is the
        // order they are offered each message.
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener)
        }
    }

    /**
     * 设置消息监听器
     */
    private fun setupMessageListener() {
        // Registered once per successful init; each message goes to every listener in turn, and no
        // listener's result stops the loop.
        RongCoreClient.addOnReceiveMessageListener(object :
            OnReceiveMessageWrapperListener() {
            override fun onReceivedMessage(
                message: Message, profile: ReceivedProfile
            ) {
                val content = message.content
                LogUtils.d(TAG, "收到消息content：${content}")

                // 通知所有监听器，并检查是否有监听器处理了消息
                var messageHandled = false
                messageListeners.forEach { listener ->
                    // 如果监听器返回 true，表示它已经处理了消息显示，不需要再显示通知
                    if (listener.onMessageReceived(
                            message, profile.left, profile.hasPackage(), profile.isOffline
                        )
                    ) {
                        messageHandled = true
                    }
                }

                // 如果没有监听器处理消息（监听器都返回 false），才显示系统通知
                if (!messageHandled) {
                    // A single true from any listener is enough to suppress the notification.
                    showMessageNotification(message)
                }
            }
        })
    }

    /**
     * 显示消息通知（无监听器处理消息时调用）
     */
    private fun showMessageNotification(message: Message) {
        try {
            // 过滤掉自己发送的消息
            if (com.alronor.emotionvalue.manager.UserDataManager.isLoggedIn() &&
                message.senderUserId == com.alronor.emotionvalue.manager.UserDataManager.getUserId()
            ) {
                return
            }

            // Before init there is no context, so messages are dropped without a notification.
            val context = appContext ?: return
            val messageInfo = parseMessageContentWithType(message)
            val title = messageInfo.title
            val content = messageInfo.content
            val extra = messageInfo.extra
            val flag = messageInfo.flag
            val state = messageInfo.state

            // 解析店铺ID（用于折叠同店铺消息）
            val targetId = parseTargetIdFromExtra(extra, flag)

            // 根据消息类型创建相应的跳转Intent
            val intent = createIntentByMessageType(context, title, content, extra, flag, state)

            // 显示通知（根据消息类型添加折叠key）
            if (targetId.isNotEmpty()) {
                // 同店铺的消息使用相同的collapseKey进行折叠
                NotificationManager.getInstance().showGeneralNotification(
                    title, content, intent, targetId
                )
            } else {
                // 订单消息和其他消息不折叠（targetId为空）
                NotificationManager.getInstance()
                    .showGeneralNotification(title, content, intent)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "显示消息通知失败", e)
        }
    }

    /**
     * 连接融云服务
     * @param token 融云token
     * @param callback 连接结果回调
     */
    fun connect(
        token: String?, callback: ConnectCallback? = null
    ) {
        // -1 and -2 are local codes reported before the SDK is called; SDK failures pass the
        // enum's own value instead.
        if (token.isNullOrEmpty()) {
            LogUtils.e(TAG, "融云Token为空，无法连接")
            callback?.onError(-1, "Token为空")
            return
        }

        if (!isInitialized) {
            LogUtils.e(TAG, "融云SDK未初始化")
            callback?.onError(-2, "SDK未初始化")
            return
        }

        LogUtils.d(TAG, "开始连接融云服务器...")

        // isConnected and currentUserId change only inside these callbacks, so until one fires
        // they keep their previous values.
        RongCoreClient.connect(token, object : IRongCoreCallback.ConnectCallback() {
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {
                LogUtils.d(TAG, "融云数据库打开状态: $code")
            }

            override fun onSuccess(userId: String) {
                currentUserId = userId
                isConnected = true
                LogUtils.i(TAG, "融云连接成功，userId: $userId")
                callback?.onSuccess(userId)

            }

            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode?) {
                LogUtils.e(TAG, "融云连接失败，错误码: $errorCode")
                isConnected = false
                // A null error code is reported as -1 with a fallback message.
                callback?.onError(
                    errorCode?.value ?: -1, errorCode?.name ?: "未知错误"
                )
            }
        })
    }

    /**
     * 断开融云连接
     */
    fun disconnect() {
        // Does nothing until the SDK is initialized. Otherwise the SDK is told to disconnect even
        // while it is reconnecting, and currentUserId is cleared.
        if (isInitialized) {
            RongCoreClient.getInstance().disconnect()
            isConnected = false
            currentUserId = null
            LogUtils.i(TAG, "融云已断开连接")
        }
    }

    /**
     * 获取当前用户ID
     */
    fun getCurrentUserId(): String? = currentUserId

    /**
     * 初始化融云SDK
     */
    fun init(context: Context) {
        // Repeated calls return early. Because a failed attempt leaves isInitialized false, a
        // later call retries every step, including adding another message listener.
        if (isInitialized) {
            LogUtils.d(TAG, "融云SDK已初始化，跳过")
            return
        }

        try {
            // 保存全局 Application Context
            appContext = context.applicationContext

            // 使用 RongPushPlugin.init(context) 统一初始化所有推送插件（Push 2.0）
            RongPushPlugin.init(context)
            LogUtils.i(TAG, "融云推送插件初始化成功 (Push 2.0)")

            val option = InitOption.Builder()
                .setAreaCode(InitOption.AreaCode.BJ)
                .enablePush(true)
                .build()

            // This reads the RONG_APP_KEY field, which is a public var, not getRongAppKey(); a
            // value assigned before init is the one used.
            RongCoreClient.init(context, RONG_APP_KEY, option)

            // 初始化自定义通知系统
            NotificationManager.getInstance().initialize(context)

            // 设置消息监听
            setupMessageListener()

            // 设置连接状态监听
            setupConnectionStatusListener()

            // This is reached only if nothing above threw; an exception leaves the flag false and
            // the error logged.
            isInitialized = true
            LogUtils.i(TAG, "融云SDK初始化成功，AppKey: $RONG_APP_KEY")

        } catch (e: Exception) {
            LogUtils.e(TAG, "融云SDK初始化失败", e)
        }
    }

    /**
     * 设置连接状态监听器
     */
    private fun setupConnectionStatusListener() {
        RongCoreClient.setConnectionStatusListener(RongConnectionStatusListener())
    }

    /**
     * 连接状态变化：记录状态并通知所有监听器
     */
    @JvmStatic
    fun notifyConnectionStatus(status: IRongCoreListener.ConnectionStatusListener.ConnectionStatus?) {
        LogUtils.d(TAG, "连接状态变化: $status")
        // Any status other than CONNECTED, including in-progress ones, sets isConnected to false.
        isConnected = status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED

        // 通知所有监听器
        connectionListeners.forEach { it.onConnectionStatusChanged(status!!) }

        // 账号在其它设备登录：提示被迫下线（type 0）
        if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            // Opens YqlNotifyActivity with a MessageBean of type 0. NEW_TASK is required because
            // it starts from the application context, and nothing starts while appContext is null.
            appContext?.startActivity(Intent(appContext, YqlNotifyActivity::class.java)
                .putExtra("MessageBean", MessageBean().apply { type = 0 })
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * 检查是否已初始化
     */
    fun isInitialized(): Boolean = isInitialized

    /**
     * 检查是否已连接
     */
    fun isConnected(): Boolean = isConnected

    /**
     * 退出登录（断开连接并清除用户信息）
     */
    fun logout() {
        // Unlike disconnect, this does not check isInitialized before calling the SDK, and it
        // clears local state either way.
        RongCoreClient.getInstance().logout()
        isConnected = false
        currentUserId = null
        LogUtils.i(TAG, "融云已退出登录")
    }

    /**
     * 移除连接状态监听器
     */
    fun removeConnectionListener(listener: OnConnectionStatusChangedListener) {
        // Removing a listener that was never added leaves the list unchanged.
        connectionListeners.remove(listener)
    }

    /**
     * 移除消息监听器
     */
    fun removeMessageListener(listener: OnMessageReceivedListener) {
        // After removal the listener no longer gets a vote on whether a notification is shown.
        messageListeners.remove(listener)
    }

    /**
     * 连接回调接口
     */
    interface ConnectCallback {
        /**
         * Called with the SDK's userId on success, or with -1, -2 or the SDK error value and a
         * message on failure.
         */
        fun onSuccess(userId: String)
        fun onError(errorCode: Int, errorMessage: String)
    }

    /**
     * 连接状态变化监听器
     */
    interface OnConnectionStatusChangedListener {
        /**
         * notifyConnectionStatus passes the status with !!, so implementations receive a non-null
         * status.
         */
        fun onConnectionStatusChanged(status: IRongCoreListener.ConnectionStatusListener.ConnectionStatus)
    }

    /**
     * 消息接收监听器
     */
    interface OnMessageReceivedListener {
        /**
         * 收到消息回调
         */
        fun onMessageReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean
    }
}
