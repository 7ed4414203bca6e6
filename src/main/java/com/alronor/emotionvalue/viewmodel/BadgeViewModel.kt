/*
 * Loads badge series for the current user, tracks which series and which badge are selected, and
 * runs the claim flow. loadBadgeData fetches series, and onBadgeTaskListResult filters and
 * publishes them. The get* readers derive the current series, badge list and badge from the two
 * index LiveData values, so they return null or empty lists rather than throwing when an index is
 * out of range. Claiming chains three requests: claimBadge, then onBadgeActionResult calls
 * getUnlockedBadgeList, then onBadgesDataResult calls loadBadgeData. toastMessage, claimSuccess
 * and claimBadges act as one-shot events that the UI resets through the clear methods.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.bean.badge.BadgeItem
import com.alronor.emotionvalue.bean.badge.BadgeSeries
import com.alronor.emotionvalue.bean.badge.BadgesData
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.network.ext.requestWithNullableData
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

class BadgeViewModel : ViewModel() {
    
    // 徽章系列数据
    private val _badgeSeriesList = MutableLiveData<List<BadgeSeries>>()
    val badgeSeriesList: LiveData<List<BadgeSeries>> = _badgeSeriesList
    
    // 当前选中的徽章系列索引
    private val _currentTypeIndex = MutableLiveData(0)
    val currentTypeIndex: LiveData<Int> = _currentTypeIndex
    
    // 当前选中的徽章索引
    private val _currentBadgeIndex = MutableLiveData(0)
    val currentBadgeIndex: LiveData<Int> = _currentBadgeIndex
    
    // 加载状态
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    
    // Toast消息
    private val _toastMessage = MutableLiveData<String?>()
    val toastMessage: LiveData<String?> = _toastMessage
    
    // 领取成功状态
    private val _claimSuccess = MutableLiveData<Boolean>()
    val claimSuccess: LiveData<Boolean> = _claimSuccess
    
    // 获取已领取的徽章
    private val _claimBadges = MutableLiveData<BadgesData?>()
    val claimBadges: LiveData<BadgesData?> = _claimBadges
    
    /**
     * Exposed as MutableLiveData rather than LiveData, so anything holding this view model can
     * write it, not only shareData.
     */
    private val _dataShare = MutableLiveData<List<BadgeSeries>>()
    val dataShare: MutableLiveData<List<BadgeSeries>> = _dataShare
    
    /**
     * 加载徽章数据
     */
    fun loadBadgeData() {
        val params = mapOf(
            "uid" to UserDataManager.getUserId()
        ) as Map<String, Any>
        // When RxManager.method is null the safe calls skip the request and nothing is posted; the
        // loading callback is empty, so isLoading is not touched here.
        RxManager.method?.getAvailableBadges(params)?.requestWithLoading(
            // 加载状态不处理
            { },
            onSuccess = { lists, message -> onBadgeTaskListResult(lists, message) },
            onError = { error ->
                _toastMessage.value = error
            }
        )
    }

    /**
     * In hide mode, series whose name contains "还款" are dropped. For example, names ["还款A",
     * "Daily", null] leave "Daily" and the null-named series. The message argument is unused.
     */
    fun onBadgeTaskListResult(lists: List<BadgeSeries>, message: String) {
        val listBadges = mutableListOf<BadgeSeries>()
        if (AppConfigManager.isHide()) {
            for (list in lists) {
                // Series with a null name are kept, since there is no text to match.
                if (list.seriesName == null || !list.seriesName!!.contains("还款")) {
                    listBadges.add(list)
                }
            }
        }
        // The badge index is reset before the list is published, so list observers already see
        // index 0. The series index is left as is; if the list shrank, getCurrentSeries falls back
        // to null via getOrNull.
        _currentBadgeIndex.value = 0
        _badgeSeriesList.value = if (AppConfigManager.isHide()) listBadges else lists
    }
    
    /**
     * 切换徽章系列
     */
    fun updateBadgeSeries(seriesIndex: Int) {
        // The series index is not bounds-checked; an out-of-range value makes getCurrentSeries
        // return null and getCurrentBadgeList return an empty list.
        _currentTypeIndex.value = seriesIndex
        _currentBadgeIndex.value = 0  // 重置徽章选择
    }
    
    /**
     * 获取当前系列
     */
    fun getCurrentSeries(): BadgeSeries? {
        // An unset index is read as 0.
        val index = _currentTypeIndex.value ?: 0
        return _badgeSeriesList.value?.getOrNull(index)
    }
    
    /**
     * 获取当前系列的徽章列表
     */
    fun getCurrentBadgeList(): List<BadgeItem> {
        return getCurrentSeries()?.badges ?: emptyList()
    }
    
    /**
     * 获取当前选中的徽章
     */
    fun getCurrentBadge(): BadgeItem? {
        val index = _currentBadgeIndex.value ?: 0
        return getCurrentBadgeList().getOrNull(index)
    }
    
    /**
     * 获取已领取数量
     */
    fun getClaimedCount(): Int {
        // Counts only items whose unlockStatus is 2 in the current series; a missing series gives
        // 0.
        return getCurrentBadgeList().count { it.unlockStatus == 2 }
    }
    
    /**
     * 选择徽章
     */
    fun selectBadge(index: Int) {
        val badgeList = getCurrentBadgeList()
        // Out-of-range indexes are ignored silently, with no toast.
        if (index >= 0 && index < badgeList.size) {
            _currentBadgeIndex.value = index
        }
    }
    
    /**
     * 切换徽章 (负数为上一个, 正数为下一个)
     */
    fun switchBadge(direction: Int) {
        val badgeList = getCurrentBadgeList()
        // With no badges there is nothing to move between, so it returns without a toast.
        if (badgeList.isEmpty()) return
        
        val currentIndex = _currentBadgeIndex.value ?: 0
        // Direction is added as is, and only the first and last positions are guarded. For
        // example, with 5 badges, index 4 and direction 1, a toast is shown and the index stays 4;
        // index 2 and direction -1 gives 1.
        val newIndex = when {
            direction < 0 && currentIndex == 0 -> {
                _toastMessage.value = "已经是第一个了"
                return
            }
            direction > 0 && currentIndex == badgeList.size - 1 -> {
                _toastMessage.value = "已经是最后一个了"
                return
            }
            else -> currentIndex + direction
        }
        
        _currentBadgeIndex.value = newIndex
    }
    
    /**
     * 领取徽章
     */
    fun claimBadge(badgeId: Int) {
        val params = mapOf(
            "badgeId" to badgeId,
            "uid" to UserDataManager.getUserId()
        ) as Map<String, Any>

        // The loading callback mirrors the request's loading state into isLoading so the UI can
        // show progress during the claim.
        RxManager.method?.claimBadge(params)?.requestWithNullableLoading(
            { loading ->
                _isLoading.value = loading
            },
            onSuccess = { lists, message -> onBadgeActionResult(lists, message) },
            onError = { error ->
                _toastMessage.value = error
            }
        )
    }

    fun onBadgeActionResult(lists: Any?, message: String) {
        // The server message is shown when present; an empty message falls back to "领取成功". The
        // returned data is ignored.
        _toastMessage.value = message.ifEmpty { "领取成功" }
        _claimSuccess.value = true
        // 重新加载徽章数据
        getUnlockedBadgeList()

    }
    
    /**
     * 获取已领取过的徽章列表
     */
    fun getUnlockedBadgeList() {
        val params = mapOf(
            "uid" to UserDataManager.getUserId()
        ) as Map<String, Any>

        // The chain only continues on success; an error stops it before loadBadgeData is reached.
        RxManager.method?.getUnlockedBadgeList(params)?.requestWithNullableData(
            onSuccess = { lists, message -> onBadgesDataResult(lists, message) },
            onError = { error ->
                // 隐藏模式下不提示系统异常
                if (AppConfigManager.isHide() && error.contains("系统异常")) {
                    return@requestWithNullableData
                }
                // 错误提示
                _toastMessage.value = error
            }
        )
    }

    fun onBadgesDataResult(lists: BadgesData?, message: String) {
        // claimBadges is published before the reload, so observers get the newly unlocked data
        // first. loadBadgeData then refreshes the series list and resets the badge index.
        _claimBadges.value = lists
        //再重新加载一遍数据，确保数据正确
        loadBadgeData()
    }
    
    /**
     * 清除Toast消息
     */
    fun clearToast() {
        // Reset after showing a toast so that a LiveData re-delivering its last value to a new
        // observer does not repeat the message.
        _toastMessage.value = null
    }
    
    /**
     * 清除领取成功状态
     */
    fun clearClaimSuccess() {
        // Reset so a later observer does not react to an earlier claim again.
        _claimSuccess.value = false
    }

    fun clearClaimBadgeItem() {
        // Nulls the unlocked-badge data after the UI has consumed it.
        _claimBadges.value = null
    }

    fun shareData(list: List<BadgeSeries>) {
        _dataShare.value = list
    }
}
