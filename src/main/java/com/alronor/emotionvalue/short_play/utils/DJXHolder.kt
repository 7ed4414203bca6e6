/*
 * Wraps the short-drama SDK in one singleton. init configures and initializes the SDK. start runs
 * the SDK's asynchronous start-up and passes the result to every registered listener. The other
 * methods either forward data queries to the SDK service or build player widgets from its factory.
 * Each query first passes through isStartSuccess, so it only reaches the SDK once DJXSdk reports a
 * successful start. All three widget builders read the free-episode and ad-unlock counts from the
 * csj_sp_name preferences, with FREE_SET and LOCK_SET as fallbacks.
 */
package com.alronor.emotionvalue.short_play.utils

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.bytedance.sdk.djx.utils.SP

object DJXHolder {
    private val TAG = this::class.java.simpleName
    /**
     * Set while a DJXSdk.start call is pending, so that repeated start calls wait for that result
     * instead of starting again; onStartResult clears it whatever the outcome.
     */
    private var isStarting = false
    /**
     * Listeners added through start and dropped through removeCallback; every entry is invoked on
     * each start result, and entries are not removed after being called.
     */
    private val callbackList = mutableListOf<(isSuccess: Boolean, msg: String) -> Unit>()

    /**
     * Becomes true only on a successful start result, and this object never sets it back to false;
     * once true, start answers new callers at once.
     */
    var isStarted = false

    /**
     * Clears isStarting before notifying, so a failed start can be retried by a later start call;
     * every listener then gets the same flag and message.
     */
    private fun onStartResult(isSuccess: Boolean, msg: String)
    {
        isStarting = false
        if (isSuccess) {
            isStarted = true
        }
        callbackList.forEach { callback -> callback.invoke(isSuccess, msg) }
    }

    /**
     * The privacy controller reports teen mode from the SDK's own teen-mode preference, defaulting
     * to false, and the router sends the SDK's login requests to DJXRouterImpl, which holds the
     * application context.
     */
    private fun doInitTask(application: Application) {
        val config = DJXSdkConfig.Builder()
            .debug(false)
            .newUser(true)
            .isFoldDeviceFromOuter(false)
            .isUseSdkInnerFoldDeviceMethod(true)
            .isEnableFoldableScreenAdaptation(true)
            .build()
        config.privacyController = object : IDJXPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                return SP.teenMode().getBoolean("sdk_teen_mode", false)
            }
        }
        config.router = DJXRouterImpl(application)

        DJXSdk.init(application, "SDK_Setting_5823132.json", config)
    }

    /**
     * Like every query method here, it returns without calling the service when the guard has
     * already reported an error to callback.
     */
    fun getDramaHistory(page: Int, count: Int, callback: IDJXService.IDJXCallback<List<DJXDrama>>) {
        if (!isStartSuccess(callback)) {
            return
        }
        DJXSdk.service().getDramaHistory(page, count, callback)
    }
    fun getFavorList(page: Int, count: Int, callback: IDJXService.IDJXCallback<List<DJXDrama>>) {
        if (!isStartSuccess(callback)) {
            return
        }
        DJXSdk.service().getFavorList(page, count, callback)
    }
    fun init(application: Application) {
        doInitTask(application)
    }
    fun loadCategoryList(callback: IDJXService.IDJXCallback<MutableList<String>>) {
        if (!isStartSuccess(callback)) {
            return
        }
        DJXSdk.service().requestDramaCategoryList(callback)
    }

    /**
     * Checks DJXSdk's own state rather than isStarted, so it reflects the SDK even when start was
     * not called through this object. On failure it gives the callback a DJXError with code -100
     * and a load-failure message, then returns false.
     */
    private fun isStartSuccess(callback: IDJXService.IDJXCallback<*>): Boolean {
        if (!DJXSdk.isStartSuccess()) {
            val msgErr = DJXError()
            msgErr.code = -100
            msgErr.msg = "加载失败"
            callback.onError(msgErr)
            return false
        }
        return true
    }

    /**
     * Builds a detail player for drama id, opening at episode index and resuming at duration, with
     * gid passed as the source group id string.
     */
    fun loadDramaDetailsDraw(
        gid: Long,
        id: Long,
        duration: Long,
        index: Int,
        unlockIndex: Int,
        dramaListener: IDJXDramaListener?,
        adListener: IDJXAdListener?
    ): IDJXWidget {
        val sp = SPUtils.getInstance("csj_sp_name")
        // Any stored value below 1 falls back to the default, including a missing key, which
        // SPUtils reads as -1.
        var freeEps = sp.getInt("csj_free_episode_count")
        if (freeEps < 1) {
            freeEps = FREE_SET
        }
        var unlockCount = sp.getInt("csj_unlocked_by_ad_count")
        if (unlockCount < 1) {
            unlockCount = LOCK_SET
        }
        //默认解锁剧集
        val freeEpisodes = Math.max(freeEps, unlockIndex)
        //免费看后，看广告解锁集数
        val unlockedByAdEpisodes = unlockCount

        //剧集详情页config设置
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, freeEpisodes,
            DefaultDramaUnlockListener(unlockedByAdEpisodes, null)
        )

        config.infiniteScrollEnabled(true)
        config.listener(DefaultDramaListener(dramaListener))
        config.adListener(adListener)
        config.hideLikeButton(false)
        config.hideFavorButton(false)
        // Only the reward dialog is hidden; the other hide flags are false, so those controls
        // remain visible.
        config.hideRewardDialog(true)
        config.hideBack(false, null)
        config.hideTopInfo(false)
        config.hideBottomInfo(false)
        config.hideMore(false)
        config.hideCellularToast(false)
        config.setScriptTipsTopMargin(-1)
        config.setIcpTipsBottomMargin(-1)
        config.setTopOffset(-1)
        config.setBottomOffset(-1)

        val params = DJXWidgetDramaDetailParams.obtain(id, index, config)
            .currentDuration(duration.toInt())
            .fromGid(gid.toString())
            .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)

        return DJXSdk.factory().createDramaDetail(params)
    }
    /**
     * Builds the scrolling feed widget. Its free-episode count comes only from the stored value or
     * FREE_SET, because there is no unlockIndex to raise it.
     */
    fun loadDramaDraw(
        dramaListener: IDJXDramaListener?,
        drawListener: IDJXDrawListener?,
        adListener: IDJXAdListener?
    ): IDJXWidget {

        val sp = SPUtils.getInstance("csj_sp_name")
        var freeEps = sp.getInt("csj_free_episode_count")
        if (freeEps < 1) {
            freeEps = FREE_SET
        }
        var unlockCount = sp.getInt("csj_unlocked_by_ad_count")
        if (unlockCount < 1) {
            unlockCount = LOCK_SET
        }
        val freeEpisodes = freeEps
        val unlockedByAdEpisodes = unlockCount
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, freeEpisodes,
            DefaultDramaUnlockListener(unlockedByAdEpisodes, null)
        )
        config.hideRewardDialog(true)
        config.listener(DefaultDramaListener(dramaListener))
        config.adListener(adListener)

        // Ads start at offset 0, content and channel types are fixed at 1, and the close button
        // and channel name are hidden. The draw and ad listeners are wrapped in the Default
        // listeners, which receive the caller's possibly null listeners.
        val params = DJXWidgetDrawParams.obtain()
            .adOffset(0)
            .drawContentType(1)
            .drawChannelType(1)
            .hideClose(true, null)
            .hideChannelName(true)
            .detailConfig(config)
            .listener(DefaultDrawListener(drawListener))
            .adListener(DefaultAdListener(adListener))

        return DJXSdk.factory().createDraw(params)
    }
    /**
     * Uses the same free and unlock defaults as the feed and shows no back button. Item clicks go
     * through DefaultDramaHomeListener, which logs them before forwarding to listener.
     */
    fun loadDramaHome(listener: IDJXDramaHomeListener): IDJXWidget {

        val sp = SPUtils.getInstance("csj_sp_name")
        var freeEps = sp.getInt("csj_free_episode_count")
        if (freeEps < 1) {
            freeEps = FREE_SET
        }
        var unlockCount = sp.getInt("csj_unlocked_by_ad_count")
        if (unlockCount < 1) {
            unlockCount = LOCK_SET
        }
        val freeEpisodes = freeEps
        val unlockedByAdEpisodes = unlockCount
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, freeEpisodes,
            DefaultDramaUnlockListener(unlockedByAdEpisodes, null)
        )
        config.hideRewardDialog(true)

        val params = DJXWidgetDramaHomeParams.obtain(config)
            .showBackBtn(false)
        params.listener(DefaultDramaHomeListener(listener))
        return DJXSdk.factory().createDramaHome(params)
    }
    /**
     * Matches by equality, and Kotlin lambdas compare by identity, so callers must pass the same
     * instance they gave to start. Unknown callbacks are ignored.
     */
    fun removeCallback(callback: (isSuccess: Boolean, msg: String) -> Unit) {
        if (callbackList.indexOf(callback) > -1)
            callbackList.remove(callback)
    }
    /**
     * The defaults fetch the first page of 200, and order is passed to the SDK unchanged.
     */
    fun requestAllDrama(
        page: Int = 1,
        count: Int = 200,
        order: Boolean = false,
        callback: IDJXService.IDJXCallback<List<DJXDrama>>
    ) {
        if (!isStartSuccess(callback)) {
            return
        }
        DJXSdk.service().requestAllDrama(page, count, order, callback)
    }

    fun requestAllDramaByRecommend(
        page: Int = 1,
        count: Int = 20,
        callback: IDJXService.IDJXCallback<List<DJXDrama>>
    ) {
        if (!isStartSuccess(callback)) {
            return
        }
        DJXSdk.service().requestAllDramaByRecommend(page, count, callback)
    }
    fun requestDrama(dramaIds: List<Long>, callback: IDJXService.IDJXCallback<List<DJXDrama>>) {
        if (!isStartSuccess(callback)) {
            return
        }
        DJXSdk.service().requestDrama(dramaIds, callback)
    }
    /**
     * The defaults fetch the first page of 20 with order 1; category is passed as given.
     */
    fun requestDramaByCategory(
        category: String,
        page: Int = 1,
        count: Int = 20,
        order: Int = 1,
        callback: IDJXService.IDJXCallback<List<DJXDrama>>
    ) {
        if (!isStartSuccess(callback)) {
            return
        }
        DJXSdk.service().requestDramaByCategory(category, page, count, order, callback)
    }
    fun searchDrama(
        query: String?,
        isFuzzy: Boolean,
        page: Int,
        count: Int,
        callback: IDJXService.IDJXCallback<List<DJXDrama>>
    )
    {
        if (!isStartSuccess(callback)) {
            return
        }
        DJXSdk.service().searchDrama(query, isFuzzy, page, count, callback)
    }
    /**
     * Adds callback once, skipping duplicates by equality. It then either answers success at once,
     * waits for a start already in flight, or begins DJXSdk.start. Because callback stays
     * registered, a failed start followed by another caller's retry invokes it again.
     */
    fun start(callback: (isSuccess: Boolean, msg: String) -> Unit) {
        if (callbackList.indexOf(callback) < 0)
            callbackList.add(callback)
        if (isStarted) {
            callback.invoke(true, "启动成功")
            return
        }
        if (isStarting)
            return
        isStarting = true
        DJXSdk.start { isSuccess, msg, _ ->
            onStartResult(isSuccess, msg)
        }
    }

    /**
     * Free-episode fallback when the stored count is below 1.
     */
    const val FREE_SET = 5

    /**
     * Ad-unlock fallback passed to DefaultDramaUnlockListener when the stored count is below 1.
     */
    const val LOCK_SET = 3
}
