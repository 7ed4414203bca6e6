/*
 * Holds the user's points balance and two separately paged record lists, earned and redeemed, and
 * exposes them as LiveData for a points detail screen. loadUserIntegral first checks certification
 * and only then requests the balance. loadMore looks at the tab's has-more flag before it calls
 * loadRecordList. That method maps the tab index to the backend record_type, stores the page it is
 * about to request, and on success publishes that page. Each tab keeps its own next page, last
 * requested page and has-more flag, so paging one tab never moves the other's counters.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.bean.points.IntegralRecord
import com.alronor.emotionvalue.bean.signin.UserIntegralResponse
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.CertificationHelper

/**
 * 积分详情 ViewModel
 *
 * 职责：
 * 1. 加载当前积分余额
 * 2. 加载「获得记录」与「兑换记录」列表（含独立分页）
 *
 * 后台约定：
 * - record_type = 1 → 获得记录
 * - record_type = 2 → 兑换记录
 * - 两个 tab 独立维护分页页码
 */
class PointsDetailViewModel : ViewModel() {

    /**
     * The tab indices 0/1 differ from the backend record_type values 1/2, and loadRecordList
     * translates between them, so the two pairs must not be mixed.
     */
    companion object {
        private const val API_TYPE_EARNED = 1    // 后台 record_type：获得记录
        private const val API_TYPE_REDEEMED = 2  // 后台 record_type：兑换记录
        const val RECORD_TYPE_EARNED = 0    // 获得记录 tab index
        const val RECORD_TYPE_REDEEMED = 1  // 兑换记录 tab index
    }

    // ========== LiveData ==========

    private val _currentPoints = MutableLiveData<Int>()
    val currentPoints: LiveData<Int> = _currentPoints

    /**
     * Starts on the earned tab, and currentHasMore reads this value to pick which flag to report.
     */
    private val _activeTab = MutableLiveData(RECORD_TYPE_EARNED)
    val activeTab: LiveData<Int> = _activeTab

    private val _earnedList = MutableLiveData<List<IntegralRecord>>()
    val earnedList: LiveData<List<IntegralRecord>> = _earnedList

    private val _redeemedList = MutableLiveData<List<IntegralRecord>>()
    val redeemedList: LiveData<List<IntegralRecord>> = _redeemedList

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    // ========== 分页状态（两个 tab 独立） ==========

    /** 获得记录 tab 的当前下一页（loadMore 时使用） */
    private var nextEarnedPage = 1

    /** 兑换记录 tab 的当前下一页（loadMore 时使用） */
    private var nextRedeemedPage = 1

    /**
     * Also serves as the full-page threshold: a reply with at least this many items is taken to
     * mean another page may exist.
     */
    val pageSize = 20

    /**
     * Set just before a request is sent, so it reflects the latest attempt even if that request
     * later fails.
     */
    private var currentEarnedRequestPage = 1

    private var currentRedeemedRequestPage = 1

    /**
     * Starts true so the first loadMore sends a request, and becomes false once a page comes back
     * shorter than pageSize.
     */
    private var earnedHasMore = true

    private var redeemedHasMore = true

    private var earnedLoaded = false    // 获得记录是否已加载过

    private var redeemedLoaded = false  // 兑换记录是否已加载过

    /** 最近一次请求的记录列表页码（从 1 开始） */
    val earnedPageNum: Int get() = currentEarnedRequestPage
    val redeemedPageNum: Int get() = currentRedeemedRequestPage

    /** 判断当前 tab 是否还有更多数据 */
    fun currentHasMore(): Boolean {
        // An unset tab value (null) is treated the same as the earned tab.
        return when (_activeTab.value) {
            null, RECORD_TYPE_EARNED -> earnedHasMore
            else -> redeemedHasMore
        }
    }

    // ========== 公共方法 ==========

    /** 加载当前用户积分余额（未认证时显示 0） */
    fun loadUserIntegral() {
        // Without a user id nothing is requested, and currentPoints keeps whatever value it
        // already had.
        val userId = UserDataManager.getUserId() ?: return
        CertificationHelper.checkCertificationStatus({ isCertified: Boolean ->
            if (!isCertified) {
                // Uncertified users get 0 with no balance request made.
                _currentPoints.value = 0
            } else {
                val params = mapOf(
                    "uid" to userId,
                    "channelId" to "001"
                )
                // If no API service is available the balance is left unchanged, and a null
                // userIntegral in the reply is shown as 0.
                RxManager.getMethod()?.findUserIntegral(params)?.let {
                    it.request(
                        { data: UserIntegralResponse, _ ->
                            _currentPoints.value = data.userIntegral ?: 0
                        }
                    )
                }
            }
        })
    }

    /**
     * 加载指定类型的记录列表
     * @param recordType 0=获得记录（record_type=1），1=兑换记录（record_type=2）
     */
    private fun loadRecordList(recordType: Int, isLoadMore: Boolean = false) {
        val userId = UserDataManager.getUserId() ?: return

        // 后台约定：record_type=1 获得记录, record_type=2 兑换记录
        val apiRecordType = if (recordType == RECORD_TYPE_EARNED) API_TYPE_EARNED else API_TYPE_REDEEMED
        // The page is read from the tab's own counter, which starts at 1 and only advances after a
        // full page arrives.
        val requestPage = if (recordType == RECORD_TYPE_EARNED) nextEarnedPage else nextRedeemedPage

        if (recordType == RECORD_TYPE_EARNED) {
            currentEarnedRequestPage = requestPage
        } else {
            currentRedeemedRequestPage = requestPage
        }

        val params = mapOf(
            "uid" to userId,
            "channelId" to "001",
            "record_type" to apiRecordType,
            "pageNum" to requestPage,
            "pageSize" to pageSize
        )

        RxManager.getMethod()?.findIntegralRecordList(params)?.let {
            it.request(
                { data: List<IntegralRecord>, _ ->
                    if (recordType == RECORD_TYPE_EARNED) {
                        _earnedList.value = data
                        // With pageSize 20, a reply of 20 items sets hasMore true and moves the
                        // next page from 1 to 2. A reply of 7 items sets it false and leaves the
                        // page where it is, so later loadMore calls return false without a
                        // request.
                        earnedHasMore = data.size >= pageSize
                        if (earnedHasMore) nextEarnedPage++
                        earnedLoaded = true
                    } else {
                        _redeemedList.value = data
                        redeemedHasMore = data.size >= pageSize
                        if (redeemedHasMore) nextRedeemedPage++
                        redeemedLoaded = true
                    }
                    // The loading flag is cleared on both success and error.
                    _isLoading.value = false
                },
                onError = {
                    if (recordType == RECORD_TYPE_EARNED) {
                        // A failed load-more keeps the list already shown, while a failed first
                        // load publishes an empty list. The next page is not advanced, so a retry
                        // asks for the same page again.
                        if (!isLoadMore) {
                            _earnedList.value = emptyList()
                        }
                        earnedLoaded = true
                    } else {
                        if (!isLoadMore) {
                            _redeemedList.value = emptyList()
                        }
                        redeemedLoaded = true
                    }
                    _isLoading.value = false
                }
            )
        }
    }

    /**
     * 加载更多（上拉加载下一页）
     * @param recordType 0=获得记录，1=兑换记录
     */
    fun loadMore(recordType: Int): Boolean {
        // Returns false without any request once the tab is exhausted. True only means
        // loadRecordList was called, and it can still return early when there is no user id or API
        // service.
        val hasMore = if (recordType == RECORD_TYPE_EARNED) earnedHasMore else redeemedHasMore
        if (!hasMore) return false
        loadRecordList(recordType, isLoadMore = true)
        return true
    }

}
