/*
 * Loads pages of recommended dramas. loadData stores the page and passes listCallback to
 * CsjUtils.start, and on success that callback requests count items of that page and posts them to
 * list. Single-drama lookups fill shortPlayDetails. Errors are wrapped in LiveDataEvent and tagged
 * "0" for the page request and "1" for a lookup. clearErrorMsg and clearShortPlayDetails reset the
 * holders to null, which observers must handle.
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

class ShortPlayRecommendationViewModel: ViewModel() {
    private val _list = MutableLiveData<List<DJXDrama>>()
    val list: MutableLiveData<List<DJXDrama>>
        get() = _list

    private val _errorLiveData = MutableLiveData<LiveDataEvent<DJXError>?>()
    val errorLiveData: MutableLiveData<LiveDataEvent<DJXError>?>
        get() = _errorLiveData

    private val _shortPlayDetails = MutableLiveData<List<DJXDrama>?>()
    val shortPlayDetails: MutableLiveData<List<DJXDrama>?>
        get() = _shortPlayDetails

    var page = 1
    /**
     * listCallback reads this when it runs, so changing it before loadData alters the next
     * request.
     */
    var count = 20
    fun loadData(page: Int) {
        this.page = page
        CsjUtils.start(listCallback)
    }

    fun clearErrorMsg() {
        _errorLiveData.value = null
    }

    fun clearShortPlayDetails() {
        _shortPlayDetails.value = null
    }

    fun loadShortPlayDetails(id: Long) {
        CsjUtils.requestDrama(listOf(id), object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                _shortPlayDetails.value = data
            }

            override fun onError(error: DJXError) {
                _errorLiveData.value = LiveDataEvent("1", error)
            }

        })
    }

    /**
     * Unregisters listCallback from CsjUtils using the same field instance that was given to
     * start.
     */
    fun destroy() {
        CsjUtils.removeCallback(listCallback)
    }

    private val listCallback: (Boolean, String) -> Unit = { success, msg ->
        if (success) {
            CsjUtils.requestAllDramaByRecommend(page, count, object : IDJXService.IDJXCallback<List<DJXDrama>> {
                // page keeps the requested value after a failure.
                override fun onError(p0: DJXError) {
                    _errorLiveData.value = LiveDataEvent("0", p0)
                }

                override fun onSuccess(p0: List<DJXDrama>?, p1: DJXOthers?) {
                    _list.value = p0
                }

            })
        }
    }
}
