/*
 * Backs the short-drama search page, which draws on two sources: drama data from CsjUtils and
 * search history from the backend through RxManager. Three stored callbacks are started by
 * loadRecommendationData, loadHintData and search. Each fetches from the drama service only when
 * invoked with true, and posts to list (6 items), hintList (10) or searchList (10). History is
 * loaded, added and deleted through RxManager.method, and each of those calls is skipped when
 * method is null. Errors and delete outcomes go out as LiveDataEvent values that the screen resets
 * with the clear methods, and destroy detaches all three callbacks.
 */
package com.alronor.emotionvalue.short_play.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.alronor.emotionvalue.event.livedata.LiveDataEvent
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithNullableData
import com.alronor.emotionvalue.short_play.bean.ShortPlaySearchHistory
import com.alronor.emotionvalue.short_play.utils.CsjUtils

class ShortPlaySearchViewModel : ViewModel() {

    var page = 1

    var count = 48

    var query = ""

    /**
     * Only this recommendation fetch, among the three callbacks, reports failures to
     * errorLiveData, tagged "0". loadShortPlayDetails uses "1" for its own failures.
     */
    private val recommendationCallback = { success: Boolean, _: String ->
        if (success) {
            CsjUtils.requestAllDramaByRecommend(1, 6,
                object : IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onSuccess(data: List<DJXDrama>?, total: DJXOthers?) {
                        _list.value = data
                    }

                    override fun onError(errorResult: DJXError) {
                        _errorLiveData.value = LiveDataEvent("0", errorResult)
                    }
                })
        }
    }

    /**
     * Failures are dropped here, so hintList keeps its previous value, or stays unset, when the
     * fetch fails.
     */
    private val hintCallback = { success: Boolean, _: String ->
        if (success) {
            CsjUtils.requestAllDramaByRecommend(1, 10,
                object : IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onSuccess(data: List<DJXDrama>?, total: DJXOthers?) {
                        _hintList.value = data
                    }

                    override fun onError(errorResult: DJXError) {
                    }
                })
        }
    }

    /**
     * Reads query when invoked, so search must assign it before starting. Errors are discarded,
     * and the request is fixed at page 1 with 10 items, so page and count are not read.
     */
    private val searchCallback = { success: Boolean, _: String ->
        if (success) {
            CsjUtils.searchDrama(query, true, 1, 10,
                object : IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onSuccess(data: List<DJXDrama>?, total: DJXOthers?) {
                        _searchList.value = data
                    }

                    override fun onError(errorResult: DJXError) {
                    }
                })
        }
    }

    private val _list = MutableLiveData<List<DJXDrama>?>()

    val list = _list

    private val _hintList = MutableLiveData<List<DJXDrama>?>()

    val hintList = _hintList

    private val _searchList = MutableLiveData<List<DJXDrama>?>()

    val searchList = _searchList

    private val _searchHistoryList = MutableLiveData<List<ShortPlaySearchHistory>>()

    val searchHistoryList = _searchHistoryList

    private val _errorLiveData = MutableLiveData<LiveDataEvent<DJXError>?>()

    val errorLiveData = _errorLiveData

    private val _deleteLiveData = MutableLiveData<LiveDataEvent<String>?>()

    val deleteLiveData = _deleteLiveData

    private val _shortPlayDetails = MutableLiveData<List<DJXDrama>?>()

    val shortPlayDetails = _shortPlayDetails

    /**
     * 新增搜索历史
     */
    fun addSearchHistory(keyWord: String) {
        // Guests record nothing, and a logged-in user with a null userId is sent an empty uid. The
        // success handler is empty, so no LiveData changes after an add.
        if (UserDataManager.isLoggedIn) {
            val userId = UserDataManager.userId ?: ""
            RxManager.method?.shortPlaySearchAdd(
                mapOf(
                    "uid" to userId,
                    "searchRecord" to keyWord
                )
            )?.let { observable ->
                observable.request({ _, _ -> }, false)
            }
        }
    }

    /**
     * 清空删除信息
     */
    fun clearDeleteMsg() {
        _deleteLiveData.value = null
    }

    /**
     * 清空错误信息
     */
    fun clearErrorMsg() {
        _errorLiveData.value = null
    }

    /**
     * 清空短剧详情
     */
    fun clearShortPlayDetails() {
        _shortPlayDetails.value = null
    }

    /**
     * 清空所有搜索记录
     */
    fun deleteAllHistory(list: List<String>) {
        // The ids are sent as given under "ids", so every record is removed only if the caller
        // passes all of them. Success posts event "0" with a fixed message. A failure posts "1": a
        // fixed message when the error text contains "Exception", otherwise the error text itself.
        RxManager.method?.shortPlaySearchDelete(mapOf("ids" to list))?.let { observable ->
            observable.requestWithNullableData(
                { _, _ ->
                    _deleteLiveData.value = LiveDataEvent("0", "搜索历史已成功删除～")
                }, { error ->
                    if (error.contains("Exception")) {
                        _deleteLiveData.value = LiveDataEvent("1", "删除失败，请检查网络设置")
                    } else {
                        _deleteLiveData.value = LiveDataEvent("1", error)
                    }
                })
        }
    }

    fun destroy() {
        // Passes each stored lambda, the same instances that loadRecommendationData, loadHintData
        // and search gave to start.
        CsjUtils.removeCallback(recommendationCallback)
        CsjUtils.removeCallback(hintCallback)
        CsjUtils.removeCallback(searchCallback)
    }

    /**
     * 加载搜索框关键词
     */
    fun loadHintData() {
        CsjUtils.start(hintCallback)
    }

    /**
     * 加载推荐数据
     */
    fun loadRecommendationData() {
        CsjUtils.start(recommendationCallback)
    }

    /**
     * 加载搜索历史记录列表
     */
    fun loadSearchHistoryList() {
        // Only a success handler is supplied, so this class posts nothing on failure. On success
        // the returned data replaces the whole history list.
        RxManager.method?.shortPlaySearchQuery()?.let { observable ->
            observable.request({ data, _ ->
                _searchHistoryList.value = data
            }, false)
        }
    }

    /**
     * 加载短剧详情
     */
    fun loadShortPlayDetails(id: Long) {

        // One id still goes in a list because requestDrama takes a list. Success posts the whole
        // returned list, and failure posts event "1".
        val dramaIds = listOf(id)

        // 回调
        CsjUtils.requestDrama(dramaIds, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>?, total: DJXOthers?) {
                _shortPlayDetails.value = data
            }

            override fun onError(errorResult: DJXError) {
                _errorLiveData.value = LiveDataEvent("1", errorResult)
            }

        })
    }

    /**
     * 按关键词搜索短剧
     */
    fun search(keyWord: String) {
        // Setting query first is required, because searchCallback reads it only when it runs.
        query = keyWord
        CsjUtils.start(searchCallback)
    }
}
