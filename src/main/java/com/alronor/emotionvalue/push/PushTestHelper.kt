package com.alronor.emotionvalue.push

import android.content.Context

import com.blankj.utilcode.util.LogUtils

/**
 * 推送测试辅助类
 * 提供测试推送跳转的便捷方法
 */
object PushTestHelper {
    private const val TAG = "PushTestHelper"
    
    /**
     * 测试 appData 推送跳转
     * 
     * 使用示例：
     * ```
     * // 测试额度明细（flag=4, state=12）
     * PushTestHelper.testAppDataPush(context, 4, 12, "order123")
     * 
     * // 测试订单详情（flag=4, state=10）
     * PushTestHelper.testAppDataPush(context, 4, 10, "order456")
     * ```
     * 
     * @param context Android Context
     * @param flag 业务标识（4=额度页面）
     * @param state 业务动作（12=额度明细，10/11=账单页，其他=订单详情）
     * @param orderId 订单ID（可选，不传使用默认值）
     * @param shopId 店铺ID（可选，不传使用默认值）
     */
    fun testAppDataPush(
        context: Context,
        flag: Int = 4,
        state: Int = 10,
        orderId: String? = null,
        shopId: String? = null
    ) {
        LogUtils.i(TAG, "开始测试 appData 推送跳转")
        LogUtils.d(TAG, "测试参数: flag=$flag, state=$state, orderId=$orderId, shopId=$shopId")
        
        // A fresh, unregistered listener is enough, since handleAppDataClick reads no instance
        // state.
        val listener = CustomPushNotificationClickListener()
        // Null orderId and shopId are replaced with fixed test values. The empty-orderId fallback
        // in navigateToPendingCredit is therefore reached only by passing a blank string.
        listener.testHandleAppDataClick(
            context,
            CustomPushNotificationClickListener.AppData(
                flag,
                orderId ?: "QXJZ2026031610194390519979704321059",
                state,
                shopId ?: "test_shop_id_001"
            )
        )
    }
    
    /**
     * 测试额度明细跳转（flag=4, state=12）
     */
    fun testCreditBillJump(context: Context) {
        LogUtils.i(TAG, "测试场景: flag=4, state=12 -> 跳转额度明细")
        testAppDataPush(context, flag = 4, state = 12)
    }
    
    /**
     * 测试订单详情跳转（flag=4, state=10）
     */
    fun testOrderDetailJump(context: Context) {
        LogUtils.i(TAG, "测试场景: flag=4, state=10 -> 跳转订单详情")
        // State 10 is routed to PendingCreditActivity, because the default orderId is non-empty.
        testAppDataPush(context, flag = 4, state = 10)
    }
}
