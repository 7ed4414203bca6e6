/*
 * Launches a WeChat payment from a server-issued order map. On first use it creates and registers
 * an IWXAPI with the app id from resources and keeps it. It checks that WeChat is installed,
 * builds a PayReq from the order fields and sends it. After release, the next payment creates and
 * registers the API again.
 */
package com.alronor.emotionvalue.helper

import android.content.Context
import android.util.Log
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.order.WechatOrderMap
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付辅助类
 * 封装微信支付 SDK 的调用
 */
class WechatPayHelper(private val context: Context) {
    /**
     * Created in startWechatPay on first use and reused by later calls until release sets it back
     * to null.
     */
    private var wxApi: IWXAPI? = null

    companion object {
        private const val TAG = "WechatPayHelper"
    }

    /**
     * 拉起微信支付
     * @param wechatOrderMap 微信支付参数
     */
    fun startWechatPay(wechatOrderMap: WechatOrderMap) {
        val appId = context.getString(R.string.wx_appid)
        val timeStamp = wechatOrderMap.timeStamp
        val nonceStr = wechatOrderMap.nonceStr
        val packageStr = wechatOrderMap.packageValue
        val signType = wechatOrderMap.signType
        val paySign = wechatOrderMap.paySign

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, appId, false)
            wxApi?.registerApp(appId)
        }

        if (wxApi == null || wxApi?.isWXAppInstalled == false) {
            Log.e(TAG, "微信未安装")
            Toaster.showShort("请先安装微信")
            return
        }

        val req = PayReq().apply {
            this.appId = appId
            this.partnerId = ""
            // The order carries the package as "prepay_id=<id>", and stripping the prefix leaves
            // the bare id, so "prepay_id=wx123" becomes "wx123". A null package gives an empty id.
            this.prepayId = packageStr?.replace("prepay_id=", "") ?: ""
            this.nonceStr = nonceStr ?: ""
            this.timeStamp = timeStamp ?: ""
            // A fixed value, not the package string from the order map.
            this.packageValue = "Sign=WXPay"
            this.sign = paySign ?: ""
        }
        wxApi?.sendReq(req)
    }

    /**
     * 释放微信 API 资源
     */
    fun release() {
        wxApi = null
    }
}
