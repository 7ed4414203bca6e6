/*
 * Loads a user's watch history or favorites one page at a time through CsjUtils. loadData records
 * the page, then hands one of two stored callbacks to CsjUtils.start. When that callback gets
 * success, it requests the page and posts it to list. Both callbacks write the same list holder,
 * so the screen shows whichever result arrives last. Failures go to errorLiveData tagged "0" for
 * lists and "1" for single-drama lookups.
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

class ShortPlayHistoryViewModel: ViewModel() {
    private val _errorLiveData = MutableLiveData<LiveDataEvent<DJXError>?>()
    val errorLiveData: MutableLiveData<LiveDataEvent<DJXError>?>
        get() = _errorLiveData

    private val _list = MutableLiveData<List<DJXDrama>>()
    val list: MutableLiveData<List<DJXDrama>>
        get() = _list

    private val _shortPlayDetails = MutableLiveData<List<DJXDrama>?>()
    val shortPlayDetails: MutableLiveData<List<DJXDrama>?>
        get() = _shortPlayDetails

    var page = 1
    /**
     * Fixed page size for both history and favorites.
     */
    val count = 20

    // type 0 loads the watch history, type 1 the favorites
    fun loadData(page: Int, type: Int) {
        // The callbacks read page when they run, so it must be set before start.
        this.page = page
        // Any type other than 0 or 1 starts nothing and leaves list unchanged.
        when (type) {
            0 -> CsjUtils.start(listCallback)
            1 -> CsjUtils.start(collectionListCallback)
        }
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

    fun clearErrorMsg() {
        _errorLiveData.value = null
    }

    fun clearShortPlayDetails() {
        _shortPlayDetails.value = null
    }

    /**
     * Passes the same field instances that were given to start, which is why the callbacks are
     * stored rather than created per call.
     */
    fun destroy() {
        CsjUtils.removeCallback(listCallback)
        CsjUtils.removeCallback(collectionListCallback)
    }

    private val listCallback: (Boolean, String) -> Unit = { success, msg ->
        if (success) {
            CsjUtils.getDramaHistory(page, count, object : IDJXService.IDJXCallback<List<DJXDrama>> {
                // Unlike the category screen, a failure here leaves page at the requested value.
                override fun onError(p0: DJXError) {
                    _errorLiveData.value = LiveDataEvent("0", p0)
                }

                override fun onSuccess(p0: List<DJXDrama>?, p1: DJXOthers?) {
                    _list.value = p0
                }


            })
        }
    }

    private val collectionListCallback: (Boolean, String) -> Unit = { success, msg ->
        if (success) {
            CsjUtils.getFavorList(page, count, object : IDJXService.IDJXCallback<List<DJXDrama>> {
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
