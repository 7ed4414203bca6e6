/*
 * Backs a short-drama search result screen. search stores the keyword and hands a stored callback
 * to CsjUtils.start; when that callback gets true, it runs CsjUtils.searchDrama and posts the list
 * to searchList. loadShortPlayDetails fetches one drama by id into shortPlayDetails. Both paths
 * report failures through errorLiveData, tagged "0" for search and "1" for details, and destroy
 * detaches the search callback.
 */
package com.alronor.emotionvalue.short_play.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.alronor.emotionvalue.event.livedata.LiveDataEvent
import com.alronor.emotionvalue.short_play.utils.CsjUtils

class ShortPlaySearchResultViewModel : ViewModel() {

    var page = 1

    var count = 48

    var query = ""

    /**
     * Held in a val so destroy passes removeCallback the same instance that start received. Its
     * body reads query and _searchList only when invoked, so declaring it above those fields works
     * once construction ends. On a false flag nothing is requested, and the request is fixed at
     * page 1 with 100 items; page and count are not read.
     */
    private val searchCallback = { success: Boolean, _: String ->
        if (success) {
            CsjUtils.searchDrama(query, true, 1, 100,
                object : IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onSuccess(data: List<DJXDrama>?, total: DJXOthers?) {
                        _searchList.value = data
                    }

                    override fun onError(errorResult: DJXError) {
                        _errorLiveData.value = LiveDataEvent("0", errorResult)
                    }
                })
        }
    }

    private val _searchList = MutableLiveData<List<DJXDrama>?>()

    val searchList = _searchList

    private val _errorLiveData = MutableLiveData<LiveDataEvent<DJXError>?>()

    val errorLiveData = _errorLiveData

    private val _shortPlayDetails = MutableLiveData<List<DJXDrama>?>()

    val shortPlayDetails = _shortPlayDetails



    /**
     * 清空错误信息
     */
    fun clearErrorMsg() {
        // Setting null lets the screen reset after it handles an error, so observers of
        // errorLiveData must accept null values.
        _errorLiveData.value = null
    }

    /**
     * 清空短剧详情
     */
    fun clearShortPlayDetails() {
        _shortPlayDetails.value = null
    }


    /**
     * 移除搜索回调
     */
    fun destroy() {
        CsjUtils.removeCallback(searchCallback)
    }

    /**
     * 加载短剧详情
     */
    fun loadShortPlayDetails(id: Long) {
        // The single id is wrapped in a list because requestDrama takes a list, and success posts
        // the whole returned list unchanged.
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
        // query must be assigned before start, since searchCallback reads it only when it fires.
        query = keyWord
        CsjUtils.start(searchCallback)
    }
}
