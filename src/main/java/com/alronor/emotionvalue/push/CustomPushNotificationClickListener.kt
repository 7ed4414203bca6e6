/*
 * Routes taps on push notifications to app screens by reading the message's pushData text. The
 * click handler first tries parseAppData, which reads flag, state, orderId and shopId from JSON or
 * from Map.toString-style text. When a flag is found, handleAppDataClick picks a screen from flag
 * and state. Otherwise parsePushData reads the same text with Gson into a typeCode-based record,
 * and handlePushClick picks the screen; text that neither parser accepts, or any thrown exception,
 * ends on the main screen. Each navigate method builds an explicit Intent with extras and starts
 * it from the given context, while the arrival callback only logs.
 */
package com.alronor.emotionvalue.push

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.alronor.emotionvalue.activity.ChatActivity
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.mine.CreditBillActivity
import com.alronor.emotionvalue.activity.mine.QuotaManagementActivity
import com.alronor.emotionvalue.activity.order.OrderDetailActivity
import com.alronor.emotionvalue.activity.pending.PendingCreditActivity

import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

import org.json.JSONObject

/**
 * 自定义推送通知点击监听器
 * 根据不同的消息类型跳转到不同的页面
 * 
 * 消息类型：
 * - typeCode: "1" -> 订单账单详情
 * - typeCode: "2" -> 公告页面（暂时无需跳转）
 * - typeCode: "3" -> 客服页面
 * - typeCode: "4" -> 额度管理页面
 */
class CustomPushNotificationClickListener : PushMessageReceiver() {
    
    /**
     * The typeCode constants are compared by exact string equality in handlePushClick, so values
     * such as "01", " 1" or a null typeCode all fall to its else branch.
     */
    companion object {
        private const val TAG = "PushClickListener"
        
        // 消息类型常量
        const val TYPE_ORDER_REMINDER = "1"  // 订单账单提醒
        const val TYPE_ANNOUNCEMENT = "2"    // 公告
        const val TYPE_CUSTOMER_MESSAGE = "3" // 客服消息
        const val TYPE_CREDIT_LIMIT = "4"    // 额度消息
        
        /**
         * 是否使用虚拟数据进行测试
         */
        private const val USE_TEST_DATA = false
    }
    
    /**
     * 推送消息数据结构
     */
    data class PushData(
        val typeCode: String? = null,
        val orderId: String? = null,
        val targetUserId: String? = null,
        val extra: Map<String, Any>? = null
    )
    
    /**
     * appData 数据结构（方案一：App 解析）
     * 用于解析推送消息中的 appData 字段
     * 包含订单标识、业务动作状态、店铺ID
     */
    data class AppData(
        val flag: Int? = null,      // 业务标识：4=跳额度类页面
        val orderId: String? = null, // 订单ID
        val state: Int? = null,     // 业务动作：12=跳额度明细，10/11=跳账单页
        val shopId: String? = null   // 店铺ID
    )
    
    /**
     * 处理推送通知被点击
     */
    override fun onNotificationMessageClicked(
        context: Context,
        pushType: PushType,
        pushNotificationMessage: PushNotificationMessage
    ): Boolean {
        /**
         * The raw payload is logged before parsing, so the pushData text that drove the routing
         * below is visible even when both parsers reject it.
         */
        LogUtils.i(TAG, "推送消息被点击")
        LogUtils.d(TAG, "消息标题: ${pushNotificationMessage.pushTitle}")
        LogUtils.d(TAG, "消息内容: ${pushNotificationMessage.pushContent}")
        LogUtils.d(TAG, "消息数据: ${pushNotificationMessage.pushData}")
        LogUtils.d(TAG, "目标ID: ${pushNotificationMessage.targetId}")
        LogUtils.d(TAG, "对象名称: ${pushNotificationMessage.objectName}")
        
        /**
         * Every path below returns true, including the catch, and any exception from parsing or
         * from starting an activity lands on the main screen.
         */
        try {
            // 方案一：解析 pushData 中的 appData 字段（如果存在）
            val appData = parseAppData(pushNotificationMessage.pushData)
            // Any text that JSONObject accepts yields a non-null AppData, even with every field
            // null. The typeCode path below runs when parseAppData returns null or finds no flag.
            if (appData != null && appData.flag != null) {
                LogUtils.d(TAG, "解析到 appData: flag=${appData.flag}, orderId=${appData.orderId}, state=${appData.state}")
                handleAppDataClick(context, appData)
                return true
            }
            
            // 方案二：根据多字段组合判断消息类型
            val pushData = parsePushData(pushNotificationMessage.pushData)
            // Gson returns a non-null PushData for any JSON object, even one holding none of its
            // fields, so such a message reaches handlePushClick with a null typeCode and goes to
            // the main screen through its else branch.
            if (pushData != null) {
                // 根据消息类型跳转到相应页面
                handlePushClick(context, pushData, pushNotificationMessage)
                return true
            }
            
            // 如果无法解析，跳转到主页
            navigateToMain(context)
            return true
        } catch (e: Exception) {
            LogUtils.e(TAG, "处理推送点击失败", e)
            navigateToMain(context)
            return true
        }
    }
    
    /**
     * 处理推送消息点击（根据消息类型跳转到不同页面）
     */
    private fun handlePushClick(context: Context, pushData: PushData, message: PushNotificationMessage) {
        when (pushData.typeCode) {
            TYPE_ORDER_REMINDER -> {
                // 订单账单详情
                navigateToOrderDetail(context, pushData)
            }
            // This branch starts no activity, so tapping an announcement opens no screen from
            // here, unlike the else branch, which opens the main screen.
            TYPE_ANNOUNCEMENT -> {
                // 公告 - 暂时无需跳转
                LogUtils.i(TAG, "公告类型推送，无需跳转")
            }
            TYPE_CUSTOMER_MESSAGE -> {
                // 客服页面
                navigateToChat(context, pushData, message)
            }
            TYPE_CREDIT_LIMIT -> {
                // 额度管理页面
                navigateToCreditLimit(context, pushData)
            }
            else -> {
                // 未知类型，跳转到主页
                LogUtils.w(TAG, "未知的消息类型: ${pushData.typeCode}")
                navigateToMain(context)
            }
        }
    }
    
    /**
     * 解析 appData 字段（方案一：App 解析）
     * appData 是字符串格式，如：{orderId: ... ,state: ... ,flag: 10 ,shopId: ...}
     * 需要解析成对象进行使用
     * 
     * 兼容 Java Map.toString() 格式，如：
     * {flag=10, orderId=QXJZ2026..., state=10, shopId=e0920275...}
     * 
     * @param pushDataStr 推送消息的 pushData 字段（字符串格式）
     * @return 解析后的 AppData 对象，如果无法解析则返回 null
     */
    private fun parseAppData(pushDataStr: String?): AppData? {
        // Null or empty text returns null so the caller moves on to the Gson parse.
        if (pushDataStr.isNullOrEmpty()) {
            return null
        }
        
        return try {
            // 检查是否是 JSON 格式（以 { 开头，以 } 结尾）
            val trimmed = pushDataStr.trim()
            // Text not wrapped in braces, such as a bare string or a JSON array, returns null here
            // and is left to parsePushData.
            if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) {
                return null
            }
            
            // 方法1：尝试使用 JSONObject 解析（支持标准 JSON 格式）
            return try {
                // If JSONObject rejects the text, or getInt throws because flag or state is not
                // numeric, the catch below re-reads the same text as key=value pairs; an absent
                // key gives a null field rather than an error.
                val jsonObj = JSONObject(trimmed)
                AppData(
                    flag = if (jsonObj.has("flag")) jsonObj.getInt("flag") else null,
                    orderId = if (jsonObj.has("orderId")) jsonObj.getString("orderId") else null,
                    state = if (jsonObj.has("state")) jsonObj.getInt("state") else null,
                    shopId = if (jsonObj.has("shopId")) jsonObj.getString("shopId") else null
                )
            } catch (e: Throwable) {
                // 方法2：如果 JSON 解析失败，尝试解析 Java Map.toString() 格式
                // 格式：{flag=10, orderId=QXJZ2026..., state=10, shopId=e0920275...}
                val content = trimmed.substringAfter("{").substringBefore("}")
                // Worked example: "{flag=4, orderId=A1, state=12, shopId=S9}" splits on commas
                // into four pieces, each split at its first '=', giving flag "4", state "12" and
                // so on, while pieces without '=' are dropped. Because the split is on every comma
                // and the content ends at the first '}', a value holding either character is cut
                // there.
                val pairs = content.split(",").mapNotNull { pair ->
                    val parts = pair.split("=", limit = 2)
                    if (parts.size == 2) {
                        parts[0].trim() to parts[1].trim()
                    } else null
                }.toMap()
                
                // Text like "{}" or "{abc}" yields no pairs and returns null, so a parse that
                // found nothing does not count as an AppData.
                if (pairs.isEmpty()) {
                    return null
                }
                
                // A non-numeric flag or state becomes null through toIntOrNull, and a null flag
                // sends the caller on to the typeCode path.
                AppData(
                    flag = pairs["flag"]?.toIntOrNull(),
                    orderId = pairs["orderId"],
                    state = pairs["state"]?.toIntOrNull(),
                    shopId = pairs["shopId"]
                )
            }
        } catch (e: Exception) {
            // This catch handles failures thrown while trimming or while the fallback pair parsing
            // runs; in both cases null lets the caller try the typeCode path.
            LogUtils.e(TAG, "解析 appData 失败: $pushDataStr", e)
            null
        }
    }

    /**
     * 处理 appData 推送点击（方案一）
     * 解析 flag、orderId、state、shopId 字段，根据业务规则跳转
     */
    private fun handleAppDataClick(context: Context, appData: AppData) {
        // Only flag 4 is routed, and its state picks the page: 12 opens CreditBillActivity, 10 or
        // 11 opens PendingCreditActivity, and any other or null state opens the order detail. For
        // example, flag=4, state=11, orderId "A1" goes through navigateToPendingCredit to
        // PendingCreditActivity.open.
        when (appData.flag) {
            4 -> {
                // flag = 4：跳转到额度类页面
                when (appData.state) {
                    12 -> {
                        LogUtils.i(TAG, "flag=4, state=12 -> 跳转额度明细")
                        navigateToCreditBill(context, appData)
                    }
                    10, 11 -> {
                        LogUtils.i(TAG, "flag=4, state=${appData.state} -> 跳转账单页")
                        navigateToPendingCredit(context, appData)
                    }
                    else -> {
                        LogUtils.i(TAG, "flag=4, state=${appData.state} -> 跳转订单详情")
                        navigateToOrderDetailFromAppData(context, appData)
                    }
                }
            }
            else -> {
                // 其他 flag 值，跳转到主页
                LogUtils.w(TAG, "未知的 flag 值: ${appData.flag}")
                // Any flag other than 4 opens the main screen, which also clears the task.
                navigateToMain(context)
            }
        }
    }

    /**
     * 跳转到待开具账单页面（flag=4, state=10/11）
     */
    private fun navigateToPendingCredit(context: Context, appData: AppData) {
        // Both ids are trimmed and null becomes empty. Only a blank orderId triggers the fallback,
        // so a blank shopId is still passed to PendingCreditActivity.open.
        val shopId = appData.shopId.orEmpty().trim()
        val orderId = appData.orderId.orEmpty().trim()
        if (orderId.isEmpty()) {
            LogUtils.w(TAG, "state=${appData.state} 但 orderId 为空，回退订单详情")
            // The fallback passes appData's own orderId, which is null or blank here, to
            // OrderDetailActivity.
            navigateToOrderDetailFromAppData(context, appData)
            return
        }
        LogUtils.i(TAG, "跳转到账单页，shopId: $shopId, orderId: $orderId")
        PendingCreditActivity.open(context, shopId, orderId, true)
    }
    
    /**
     * 跳转到对话页面（客服消息）
     */
    private fun navigateToChat(context: Context, pushData: PushData, message: PushNotificationMessage) {
        LogUtils.i(TAG, "跳转到客服聊天页面")
        val intent = Intent(context, ChatActivity::class.java).apply {
            // 优先使用推送消息中的 targetId
            val targetId = message.targetId ?: pushData.targetUserId
            // The message's targetId takes priority over targetUserId from pushData; if both are
            // null, the extra is stored as null.
            putExtra("targetUserId", targetId)
            // 会话类型缺失时默认为 1
            putExtra("conversationType", message.conversationType?.value ?: 1)
            // NEW_TASK is required when starting an activity from a Context that is not an
            // Activity, as a receiver's context is; CLEAR_TOP removes activities above an existing
            // ChatActivity in the task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }

    /**
     * 跳转到额度明细页面（flag=4, state=12）
     */
    private fun navigateToCreditBill(context: Context, appData: AppData) {
        LogUtils.i(TAG, "跳转到额度明细页面，shopId: ${appData.shopId}")
        val intent = Intent(context, CreditBillActivity::class.java).apply {
            // shop_id is set only when shopId is non-null, so an empty string is still passed
            // through.
            appData.shopId?.let { shopId ->
                putExtra("shop_id", shopId) // 传递店铺ID
            }
            // 标记是从推送跳转过来的
            putExtra("fromPush", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }
    
    /**
     * 跳转到额度管理页面（typeCode=4）
     */
    private fun navigateToCreditLimit(context: Context, pushData: PushData) {
        LogUtils.i(TAG, "跳转到额度管理页面")
        val intent = Intent(context, QuotaManagementActivity::class.java).apply {
            // 传递额度相关参数
            putExtra("pushType", TYPE_CREDIT_LIMIT)
            // Only creditId is copied from extra, using toString(). Gson fills a Map<String, Any>
            // with Double for JSON numbers, so a numeric creditId 12 arrives as the text "12.0".
            pushData.extra?.let { extra ->
                extra["creditId"]?.let { putExtra("creditId", it.toString()) }
            }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }
    
    /**
     * 跳转到主页
     */
    private fun navigateToMain(context: Context) {
        LogUtils.i(TAG, "跳转到主页")
        val intent = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK empties the existing task before MainActivity
            // starts, so Back from it does not return to earlier screens; this is the landing for
            // every unparsed, unknown or failing case.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }
    
    /**
     * 跳转到订单账单详情页面（type=1）
     */
    private fun navigateToOrderDetail(context: Context, pushData: PushData) {
        LogUtils.i(TAG, "跳转到订单账单详情页面，订单ID: ${pushData.orderId}")
        val intent = Intent(context, OrderDetailActivity::class.java).apply {
            // 传递订单ID和类型标识
            putExtra("orderId", pushData.orderId)
            // pushType marks a typeCode 1 launch, while the appData route marks its launch with
            // fromPush instead, so OrderDetailActivity receives different extras depending on
            // which parser matched.
            putExtra("pushType", TYPE_ORDER_REMINDER)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }
    
    /**
     * 从 appData 跳转到订单账单详情页面
     * 使用订单ID字段
     */
    private fun navigateToOrderDetailFromAppData(context: Context, appData: AppData) {
        LogUtils.i(TAG, "跳转到订单详情，订单ID: ${appData.orderId}")
        val intent = Intent(context, OrderDetailActivity::class.java).apply {
            // 传递订单ID和标记
            putExtra("orderId", appData.orderId)
            putExtra("fromPush", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }
    
    /**
     * 解析 JSON 字符串为 PushData 对象
     * 
     * @param pushDataStr 推送消息的 pushData 字段（字符串格式）
     * @return 解析后的 PushData 对象，如果无法解析则返回 null
     */
    private fun parsePushData(pushDataStr: String?): PushData? {
        if (pushDataStr.isNullOrEmpty()) {
            return null
        }
        
        // A new Gson instance is made per call. Malformed JSON throws JsonSyntaxException, which
        // is logged and turned into null, so the caller opens the main screen.
        return try {
            // 使用 Gson 解析 JSON
            val gson = Gson()
            gson.fromJson(pushDataStr, PushData::class.java)
        } catch (e: Exception) {
            LogUtils.e(TAG, "解析推送数据失败: $pushDataStr", e)
            null
        }
    }
    
    /**
     * 处理推送消息到达（在通知打开前，可以拦截处理）
     */
    override fun onNotificationMessageArrived(
        context: Context,
        pushType: PushType,
        pushNotificationMessage: PushNotificationMessage
    ): Boolean {
        // This callback only logs; returning false is its sole effect on how the notification is
        // handled.
        LogUtils.i(TAG, "========== 推送消息到达 ==========")
        LogUtils.i(TAG, "推送类型: $pushType")
        LogUtils.i(TAG, "消息标题: ${pushNotificationMessage.pushTitle}")
        LogUtils.i(TAG, "消息内容: ${pushNotificationMessage.pushContent}")
        LogUtils.i(TAG, "消息数据: ${pushNotificationMessage.pushData}")
        LogUtils.i(TAG, "目标ID: ${pushNotificationMessage.targetId}")
        LogUtils.i(TAG, "对象名称: ${pushNotificationMessage.objectName}")
        LogUtils.i(TAG, "================================")
        
        // 返回 false 表示不拦截，继续显示通知
        return false
    }
    
    /**
     * 测试方法：直接测试 appData 跳转逻辑
     * 
     * @param context Android Context
     * @param appData 要处理的 appData
     */
    fun testHandleAppDataClick(context: Context, appData: AppData) {
        // This is a public entry to the private flag/state routing, so PushTestHelper can drive it
        // with a constructed AppData without a real notification.
        handleAppDataClick(context, appData)
    }
}
