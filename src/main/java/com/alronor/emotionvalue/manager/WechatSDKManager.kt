/*
 * Creates and registers the WeChat API from the wx_appid string resource and keeps it in wxApi.
 * Failures are only logged.
 */
package com.alronor.emotionvalue.manager

import android.content.Context
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.MyLogUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatSDKManager {

    private const val TAG = "WechatSDKManager"

    // 微信 API 实例
    @JvmField
    var wxApi: IWXAPI? = null

    fun init(context: Context) {
        try {
            // 从 res/values/strings.xml 读取 AppID
            val appId = context.getString(R.string.wx_appid)

            // 初始化微信 API
            // true 表示校验签名
            wxApi = WXAPIFactory.createWXAPI(context, appId, true)

            // 注册到微信终端
            wxApi?.registerApp(appId)

            MyLogUtils.i(TAG, "微信 SDK 初始化成功, AppID: $appId")
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "微信 SDK 初始化失败", e)
        }
    }
}
