/*
 * Receives JSON messages from the web page over the bridge and reads an action and a params value
 * from each one. An agreementConfirm action calls the optional OnNotification listener:
 * onAgreementConfirmed when agree is true, and backToFinish otherwise. After any message that
 * parses, including an unknown action, the caller's callback gets "success". When the JSON cannot
 * be parsed, it gets "error".
 */
package com.belretra.facesdk.jsbridge

import android.app.Activity

import com.belretra.facesdk.utils.LogUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * 创建NotificationBridge消息处理Handler
 */
class NotificationBridgeHandler(
    private val mContext: Activity,
    private val mNotification: OnNotification? = null
) : BridgeHandler {

    override fun handler(data: String?, function: CallBackFunction?) {
        LogUtil.e("NotificationBridgeHandler收到消息: $data")

        // A null message is treated as an empty object, so action becomes the empty string, the
        // else branch logs it, and the callback still gets "success".
        val jsonStr = data ?: "{}"
        try {
            val jsonObject = JSONObject(jsonStr)
            val action = jsonObject.optString("action")
            // optString returns an empty string for a missing key, and params is parsed again
            // below. A message with agreementConfirm but no params therefore makes JSONObject
            // throw, and the callback gets "error".
            val params = jsonObject.optString("params")

            LogUtil.e("解析后 - action: $action, params: $params")

            when (action) {
                "agreementConfirm" -> {
                    // 处理协议确认
                    val agreed = JSONObject(params).optBoolean("agree", false)
                    LogUtil.e("用户${if (agreed) "同意" else "拒绝"}了协议")

                    if (agreed) {
                        // 用户同意协议，启动人脸识别
                        LogUtil.e("关闭协议页面，准备启动人脸识别")
                        // When no listener was given, both listener calls are skipped without any
                        // other effect.
                        mNotification?.onAgreementConfirmed()
                    } else {
                        // 用户拒绝协议，关闭页面
                        LogUtil.e("用户拒绝协议，关闭页面")
                        mNotification?.backToFinish()
                    }
                }
                else -> {
                    LogUtil.e("未处理的action: $action")
                }
            }

            // 回调确认
            function?.onCallBack("success")
        } catch (e: JSONException) {
            e.printStackTrace()
            LogUtil.e("解析notification消息失败: ${e.message}")
            function?.onCallBack("error")
        }
    }

    /**
     * notification事件监听
     */
    interface OnNotification {
        /**
         * 关闭界面
         */
        fun backToFinish()

        /**
         * @param actionList action列表
         */
        fun record(actionList: String)

        /**
         * @param result 业务结果数据
         */
        fun businessResult(result: String)

        /**
         * 协议同意确认回调
         */
        fun onAgreementConfirmed()
    }
}
