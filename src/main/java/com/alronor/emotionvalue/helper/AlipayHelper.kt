/*
 * Runs an Alipay SDK payment off the main thread and turns the SDK's result map into a success
 * flag and a message for one listener. startAliPay stores the listener and starts a new thread
 * that calls payInBackground. That method calls PayTask.payV2 and sends the returned map as a
 * message to a handler on the main looper, and handleMessage passes it to handlePayResult, which
 * picks a branch by resultStatus. Exceptions from the background call are also posted through the
 * handler, so both outcomes reach the listener on the main thread.
 */
package com.alronor.emotionvalue.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.hjq.toast.Toaster
import java.lang.ref.WeakReference

/**
 * 支付宝支付处理类
 * 支付宝 SDK 支付：传入 orderInfo
 */
class AlipayHelper(activity: android.app.Activity) {
    
    companion object {
        private const val TAG = "AlipayHelper"
        /**
         * Marks a message that carries a payV2 result map; handleMessage ignores messages with any
         * other what value.
         */
        private const val WHAT_ALI_PAY_RESULT = 1

        fun notifyPaymentException(
            helper: AlipayHelper,
            e: Exception
        ) {
            helper.onPayResultListener?.invoke(false, "支付异常：${e.message}")
        }

        /**
         * Runs on the worker thread started by startAliPay, and payV2 hands back its result map
         * synchronously. If the activity has been collected or is finishing, it returns without
         * notifying the listener at all.
         */
        fun payInBackground(helper: AlipayHelper, orderInfo: String) {
            try {
                val activity = helper.activityRef.get() ?: return
                if (activity.isFinishing) {
                    return
                }

                // 在后台线程中调用 payV2
                val payTask = PayTask(activity)
                val result = payTask.payV2(orderInfo, true)
                val msg = Message.obtain().apply {
                    what = WHAT_ALI_PAY_RESULT
                    obj = result
                }
                helper.handler.sendMessage(msg)
            } catch (e: Exception) {
                Log.e(TAG, "支付宝支付异常：${e.message}", e)
                // Posted rather than reported directly, so the listener runs on the main looper,
                // like a normal result.
                helper.handler.post { notifyPaymentException(helper, e) }
            }
        }
    }

    /**
     * Held weakly so a payment still running in the background does not keep a destroyed activity
     * reachable through this helper.
     */
    private val activityRef: WeakReference<android.app.Activity> = WeakReference(activity)

    /**
     * One slot per instance: each startAliPay overwrites it, and release clears it, so a result
     * that arrives after release reaches nobody.
     */
    private var onPayResultListener: ((Boolean, String) -> Unit)? = null

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_ALI_PAY_RESULT) {
                @Suppress("UNCHECKED_CAST")
                val result = msg.obj as? Map<String, String>
                handlePayResult(result)
            }
        }
    }

    /**
     * 启动支付宝 SDK 支付
     * @param orderInfo 支付宝支付信息
     * @param onResult 支付结果回调（true=成功，false=失败，String=结果信息）
     */
    fun startAliPay(orderInfo: String, onResult: (Boolean, String) -> Unit) {
        this.onPayResultListener = onResult
        
        // 在后台线程中调用 SDK
        val payRunnable = Runnable { payInBackground(this, orderInfo) }
        // A new thread for each call. Nothing joins or interrupts it, so release stops delivery of
        // the result but not the SDK call.
        val payThread = Thread(payRunnable)
        payThread.start()
    }


    /**
     * 处理支付结果
     */
    private fun handlePayResult(result: Map<String, String>?) {
        if (result == null) {
            Log.e(TAG, "支付结果为空")
            onPayResultListener?.invoke(false, "支付失败")
            return
        }

        // Missing keys default to empty strings, so a map without resultStatus falls into the else
        // branch and reports memo, or the generic failure text if memo is empty.
        val resultStatus = result["resultStatus"] ?: ""
        val memo = result["memo"] ?: ""
        val resultStr = result["result"] ?: ""

        // Only 9000 passes true; every other branch passes false. For example, 4000 with an empty
        // memo both shows and reports the default order-failure text.
        when (resultStatus) {
            "9000" -> {
                // 支付成功
                onPayResultListener?.invoke(true, "支付成功")
            }
            "4000" -> {
                // 订单支付失败
                Log.e(TAG, "订单支付失败: $memo")
                Toaster.show(memo.ifEmpty { "订单支付失败" })
                onPayResultListener?.invoke(false, memo.ifEmpty { "订单支付失败" })
            }
            "5000" -> {
                // 重复请求
                Toaster.show("请勿重复操作")
                onPayResultListener?.invoke(false, "重复请求")
            }
            "6001" -> {
                // 用户取消
                Toaster.show("已取消支付")
                onPayResultListener?.invoke(false, "用户取消支付")
            }
            "6002" -> {
                // 网络连接出错
                Log.e(TAG, "网络连接出错")
                Toaster.show("网络连接出错")
                onPayResultListener?.invoke(false, "网络连接出错")
            }
            "6004" -> {
                // 支付结果未知
                Toaster.show("支付结果未知，请稍后查看订单状态")
                onPayResultListener?.invoke(false, "支付结果未知")
            }
            "8000" -> {
                // 支付结果确认中
                Toaster.show("支付结果确认中")
                onPayResultListener?.invoke(false, "支付结果确认中")
            }
            else -> {
                // 其他支付错误
                Log.e(TAG, "支付失败: resultStatus=$resultStatus, memo=$memo")
                Toaster.show(if (memo.isNotEmpty()) memo else "支付失败")
                onPayResultListener?.invoke(false, if (memo.isNotEmpty()) memo else "支付失败")
            }
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        onPayResultListener = null
        // Passing null removes every pending message and runnable, including a result or exception
        // that has not been delivered yet.
        handler.removeCallbacksAndMessages(null)
    }
}
