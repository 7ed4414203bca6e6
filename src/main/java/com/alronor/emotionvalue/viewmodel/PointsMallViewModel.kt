/*
 * Backs a points mall screen. It fetches data through RxManager's RequestMethod and publishes the
 * results as LiveData: current points and event date range, friend activity products, the active
 * tab's product list, and an invite code. Product lists are cached per tab index in cachedData, so
 * revisiting a tab needs no request. A response that arrives after the tab has changed only fills
 * the cache. Each network method does nothing when RxManager.method is null.
 */
package com.alronor.emotionvalue.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.activity.mine.PointsRedeemActivity
import com.alronor.emotionvalue.bean.points.IntegralProduct
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestMethod
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.CertificationHelper
import com.alronor.emotionvalue.utils.RequestParamsUtils

class PointsMallViewModel : ViewModel() {
    
    private val _currentPoints = MutableLiveData<Int>()
    val currentPoints: LiveData<Int> = _currentPoints
    
    private val _eventDate = MutableLiveData<String>()
    val eventDate: LiveData<String> = _eventDate
    
    private val _activityProducts = MutableLiveData<List<IntegralProduct>>()
    val activityProducts: LiveData<List<IntegralProduct>> = _activityProducts
    
    private val _productList = MutableLiveData<List<IntegralProduct>>()
    val productList: LiveData<List<IntegralProduct>> = _productList
    
    private val _inviteCode = MutableLiveData<String>()
    val inviteCode: LiveData<String> = _inviteCode
    
    // 缓存tab数据
    private val cachedData = mutableMapOf<Int, List<IntegralProduct>>()
    
    /**
     * Tab index 0, 1 or 2 selecting a points range; it changes only through switchTab, and any
     * other value sends just channelId with no range.
     */
    var activeTab: Int = 0
        private set

    private val method: RequestMethod?
        get() = RxManager.method
    
    /**
     * 格式化日期字符串，只保留 YYYY-MM-DD 部分
     * 例如："2026-04-30 10:28:47" -> "2026-04-30"
     */
    private fun formatDate(dateStr: String?): String {
        // Null or empty input yields "", which loadUserIntegral treats as a missing date and so
        // blanks the event range.
        if (dateStr.isNullOrEmpty()) {
            return ""
        }
        // 使用正则表达式提取 YYYY-MM-DD 部分
        val regex = Regex("^(\\d{4}-\\d{2}-\\d{2})")
        val matchResult = regex.find(dateStr)
        // Input not starting with a YYYY-MM-DD pattern falls back to the text before the first
        // space, e.g. "2026/4/30 10:00" gives "2026/4/30".
        return matchResult?.groupValues?.get(1) ?: dateStr.split(" ")[0]
    }
    
    /**
     * 加载积分商城数据（好友活动产品 + 积分商品）
     */
    fun loadPointsMallData() {
        // The two requests run independently, and their results may arrive in either order.
        loadFriendsIntegralProductList()
        loadIntegralProductList()
    }
    
    /**
     * 邀请好友
     */
    fun inviteFriends(context: Context, onSuccess: (String) -> Unit) {
        val method = method ?: return

        // A null result code becomes "" and is both stored and passed to onSuccess; on failure
        // only a log and toast happen and onSuccess is not called.
        method.sendFriendInvite(
            RequestParamsUtils.getBaseParams()
        ).request(
            onSuccess = { result, _ ->
                val code = result.code ?: ""
                _inviteCode.value = code
                LogUtils.d("获取邀请码成功: $code")
                onSuccess(code)
            },
            onError = { msg ->
                LogUtils.e("获取邀请码失败：$msg")
                Toaster.show("获取邀请码失败")
            }
        )
    }
    
    /**
     * 加载当前tab的积分商品（优先使用缓存）
     */
    fun loadIntegralProductList() {
        // A cached list is published and returned without a request, so it is never refreshed
        // while this ViewModel lives; failed loads are not cached and retry next time.
        cachedData[activeTab]?.let {
            _productList.value = it
            return
        }

        val method = method ?: return

        // 请求发出时的tab，响应回来时用于写入缓存
        val requestTab = activeTab
        // activeTab is snapshotted as requestTab before the call, because the user may switch tabs
        // while it is in flight.
        val params = mutableMapOf<String, Any>().apply {
            put("channelId", "001")
            // Tab 0 requests 0 to 3000 points, tab 1 requests 3000 to 5000, and tab 2 sends only a
            // minimum of 5000.
            when (activeTab) {
                0 -> {
                    put("maxNum", 3000)
                    put("minNum", 0)
                }
                1 -> {
                    put("maxNum", 5000)
                    put("minNum", 3000)
                }
                2 -> {
                    put("minNum", 5000)
                }
            }
        }

        // On success the list is cached under requestTab but shown only if that tab is still
        // active. For example, switching from 0 to 1 before tab 0 returns stores tab 0's list
        // without replacing tab 1's display. An error clears the display only for the still-active
        // tab.
        method.findIntegralProductList(params)
            .request(
                onSuccess = { data, _ ->
                    if (requestTab == activeTab) _productList.value = data
                    cachedData[requestTab] = data
                    LogUtils.d("加载积分商品成功，共${data.size}个")
                },
                onError = { msg ->
                    LogUtils.e("加载积分商品失败：$msg")
                    if (requestTab == activeTab) _productList.value = emptyList()
                }
            )
    }
    
    /**
     * 切换tab并加载对应的积分商品
     */
    fun switchTab(index: Int) {
        // Reselecting the current tab returns at once, without reloading.
        if (activeTab == index) return
        activeTab = index
        loadIntegralProductList()
    }
    
    /**
     * 兑换商品
     */
    fun redeemProduct(product: IntegralProduct, type: Int, context: Context) {
        // Missing product fields are passed as empty strings or zeros, and a missing freightType
        // defaults to 2.
        PointsRedeemActivity.start(
            context,
            product.id ?: "",
            null,
            product.productName ?: "",
            product.mainImg ?: "",
            product.integralNum ?: 0,
            product.discountPrice ?: 0,
            product.amount ?: 0.0,
            product.productSpec ?: "",
            product.productColour ?: "",
            freightType = product.freightType ?: 2
        )
    }

    /**
     * Returns without touching LiveData when there is no method or user id, so any previously
     * shown points remain.
     */
    fun loadUserIntegral() {
        val method = method ?: return
        val uid = UserDataManager.getUserId() ?: return

        // 已认证才加载积分，未认证则清空积分和活动日期
        CertificationHelper.checkCertificationStatus(
            { isCertified ->
                if (!isCertified) {
                    // Uncertified users see 0 points and a blank range, and no points request is
                    // sent.
                    _currentPoints.value = 0
                    _eventDate.value = ""
                    return@checkCertificationStatus
                }
                val params = mapOf("uid" to uid, "channelId" to "001")
                method.findUserIntegral(params)
                    .request(
                        onSuccess = { data, _ ->
                            _currentPoints.value = data.userIntegral ?: 0
                            val beginDate = formatDate(data.integralBeginDateDot)
                            val endDate = formatDate(data.integralEndDateDot)
                            if (beginDate.isNotEmpty() && endDate.isNotEmpty()) {
                                // Both dates must be non-empty. For example, "2026-04-01 00:00:00"
                                // and "2026-04-30 10:28:47" give "2026-04-01 - 2026-04-30".
                                _eventDate.value = "$beginDate - $endDate"
                            } else {
                                _eventDate.value = ""
                            }
                            LogUtils.d("加载用户积分成功: ${data.userIntegral}")
                        },
                        onError = { msg ->
                            LogUtils.e("加载用户积分失败：$msg")
                            _currentPoints.value = 0
                        }
                    )
            },
            { msg ->
                LogUtils.e("检查认证状态失败：$msg")
                // Like the request error path, this resets points to 0 but leaves eventDate
                // unchanged.
                _currentPoints.value = 0
            }
        )
    }

    /**
     * Takes no parameters and bypasses the cache, so each call refetches; a failure publishes an
     * empty list.
     */
    private fun loadFriendsIntegralProductList() {
        val method = method ?: return
        method.findFriendsIntegralProductList(emptyMap())
            .request(
                onSuccess = { data, _ ->
                    _activityProducts.value = data
                    LogUtils.d("加载好友0元购商品成功，共${data.size}个")
                },
                onError = { msg ->
                    LogUtils.e("加载好友0元购商品失败：$msg")
                    _activityProducts.value = emptyList()
                }
            )
    }
}
