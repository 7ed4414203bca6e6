/*
 * Watches activities for ads being shown and reports the latest one as a close event. init
 * registers an ActivityMonitor listener once, and observers can be added or removed.
 * activityStates maps weak activity references to their ad state in insertion order.
 * getActiveEvent reads that map directly, and detectAfterDelay runs the same check later on the
 * main thread.
 */
package com.bytedance.sdk.djx.proguard3.detector

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.commonsdk.api.detector_api.AdEvent
import com.bytedance.sdk.commonsdk.api.detector_api.AdEventType
import com.bytedance.sdk.commonsdk.api.detector_api.DetectResult
import com.bytedance.sdk.commonsdk.api.detector_api.IAdObserver
import com.bytedance.sdk.commonsdk.api.detector_api.IDetectCallback
import com.bytedance.sdk.commonsdk.api.detector_api.InitConfig
import com.bytedance.sdk.djx.proguard3.monitor.ActivityMonitor
import java.lang.ref.WeakReference

class AdDetector {

    /**
     * 初始化配置
     */
    private lateinit var config: InitConfig

    /**
     * 广告事件观察者,可添加多个
     */
    private val observers: MutableList<IAdObserver> = ArrayList()

    /**
     * 是否初始化
     */
    private var isInit = false

    /**
     * Activity状态
     */
    private var activityStates: MutableMap<WeakReference<Activity>, AdActivityState> = LinkedHashMap()

    private var handler = Handler(Looper.getMainLooper())

    fun init(config: InitConfig) {
        // The config is replaced on every call, but the listener is registered only on the first
        // call and is built with the config given at that point.
        this.config = config
        if (isInit) {
            return
        }
        isInit = true
        ActivityMonitor.getInstance()
            .register(config.context.applicationContext as Application)
        ActivityMonitor.getInstance()
            .addListener(ActivityListener(config, this))
    }

    fun removeObserver(observer: IAdObserver) {
        observers.remove(observer)
    }

    fun addObserver(observer: IAdObserver) {
        // Removing the observer first means that adding it again moves it to the end of the list
        // instead of adding a duplicate.
        observers.remove(observer)
        observers.add(observer)
    }

    /**
     * 取最后一个仍存活且正在展示广告的Activity，生成关闭事件
     */
    fun getActiveEvent(): DetectResult<AdEvent> {
        // The map is a LinkedHashMap, so the last match is the most recently inserted entry. For
        // entries A (showing) and B (showing, activity collected), A is picked.
        val adActivityState = activityStates.entries
            .lastOrNull {
                it.key.get() != null && it.value.isAdShowing()
            }
        return if (adActivityState == null) {
            // When no activity matches, the result is a failure with code 20001 and no event.
            DetectResult(false, defaultCode, null)
        } else {
            val event: AdEvent = AdEvent(
                AdEventType.AD_EVENT_CLOSE,
                adActivityState.value.getAdInfo().adType,
                Bundle().apply {
                    putString(
                        "activity_name",
                        adActivityState.key.get()?.componentName?.className ?: ""
                    )
                    putLong("duration", adActivityState.value.getDuration())
                }
            );
            DetectResult(true, 0, event)
        }
    }

    /// 延迟后在主线程检测，结果通过回调返回
    fun detectAfterDelay(delayMillis: Long, cb: IDetectCallback<DetectResult<AdEvent>>) {
        // The check runs when the delay ends, not when it is posted, and the callback always runs
        // on the main looper.
        handler.postDelayed({
            cb.onSuccess(getActiveEvent())
        }, delayMillis)
    }

    companion object {

        /**
         * 默认错误码
         */
        private val defaultCode = 20001
    }
}
