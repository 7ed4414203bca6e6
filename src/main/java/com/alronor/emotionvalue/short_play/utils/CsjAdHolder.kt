/*
 * Wraps the ad SDK's two-step bring-up: init must run with the app id before start, which runs the
 * SDK's asynchronous start and passes its result to every registered callback. isStarting blocks a
 * second start while one is pending, and isStarted lets later callers be answered at once.
 */
package com.alronor.emotionvalue.short_play.utils

import android.app.Application
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

object CsjAdHolder {
    private const val TAG = "CsjAdHolder"

    var isStarted = false
    private var isStarting = false

    fun init(siteId:String,application: Application){
        TTAdSdk.init(
            application,
            TTAdConfig.Builder()
                .appId(siteId)
                .appName("情绪价值")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .supportMultiProcess(true) //是否支持多进程
                .debug(false) //是否开启debug
                .build()
        )
    }

    /**
     * Callbacks stay registered after they fire, so each one hears the result of every later start
     * attempt until removeCallback takes it out.
     */
    private val callbackList:MutableList<(Boolean,String)->Unit> = mutableListOf()

    fun removeCallback(callback:(Boolean,String)->Unit){
        if(callbackList.indexOf(callback) > -1){
            callbackList.remove(callback)
        }
    }

    fun start(callback:(Boolean,String)->Unit){
        if(callbackList.indexOf(callback) < 0){
            callbackList.add(callback)
        }
        if(isStarted){
            callback(true,"启动成功")
            return
        }
        // A start already in flight will also reach the callback just added, so no second SDK
        // start is issued.
        if(isStarting){
            return
        }
        isStarting = true
        TTAdSdk.start(object : TTAdSdk.Callback{
            override fun success() {
                isStarting = false
                isStarted = true
                callbackList.forEach {
                    it(true,"启动成功")
                }
                Log.e(TAG, "TTAdSdk aysnc init success")
            }

            override fun fail(code: Int, msg: String?) {
                isStarting = false
                // Both flags are cleared on failure, so the next start call tries the SDK start
                // again.
                isStarted = false
                callbackList.forEach {
                    it(false,msg?:"启动失败")
                }
                Log.e(TAG, "TTAdSdk aysnc init fail, code = $code msg = $msg")
            }
        })
    }
}
