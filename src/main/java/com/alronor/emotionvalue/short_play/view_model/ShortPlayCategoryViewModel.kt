/*
 * Loads short-drama lists for a category screen through CsjUtils. loadData and loadHeaderData hand
 * a stored callback to CsjUtils.start. When that callback receives success, it issues the actual
 * page request and posts the result to LiveData. The callbacks read the category and page fields
 * when they run, so loadData records both first. List failures go to errorLiveData tagged "0" and
 * single-drama lookups are tagged "1". The clear methods reset those holders to null, and destroy
 * unregisters all three stored callbacks.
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

class ShortPlayCategoryViewModel: ViewModel() {
    private val _headerList= MutableLiveData<List<DJXDrama>>()
    val headerList: MutableLiveData<List<DJXDrama>>
        get() = _headerList
    private val _list= MutableLiveData<List<DJXDrama>>()
    val list: MutableLiveData<List<DJXDrama>>
        get() = _list
    private val _shortPlayDetails = MutableLiveData<List<DJXDrama>?>()
    val shortPlayDetails: MutableLiveData<List<DJXDrama>?>
        get() = _shortPlayDetails
    private val _errorLiveData = MutableLiveData<LiveDataEvent<DJXError>?>()
    val errorLiveData: MutableLiveData<LiveDataEvent<DJXError>?>
        get() = _errorLiveData

    /**
     * onCategoryRefreshed reads this when its callback fires, not when loadData is called, so a
     * later loadData before the request goes out changes what is fetched.
     */
    var category = ""

    var page = 1
    /**
     * Page size shared by the category request and the unfiltered request.
     */
    var count = 48
    fun loadData(page: Int, category: String) {
        this.category = category
        this.page = page
        // An empty category loads the whole theater list
        if (category.isEmpty()) {
            CsjUtils.start(theaterCallback)
        } else {
            CsjUtils.start(categoryCallback)
        }
    }

    fun loadHeaderData() {
        CsjUtils.start(headerCallback)
    }

    fun clearErrorMsg() {
        _errorLiveData.value = null
    }

    fun clearShortPlayDetails() {
        _shortPlayDetails.value = null
    }

    fun loadShortPlayDetails(id: Long) {
        // Requests exactly one drama by id and posts the result list to shortPlayDetails; a
        // failure is tagged "1" so observers can tell it apart from list failures.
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
     * The callbacks live in fields so that the same instances given to CsjUtils.start can be
     * passed to removeCallback here.
     */
    fun destroy() {
        CsjUtils.removeCallback(theaterCallback)
        CsjUtils.removeCallback(headerCallback)
        CsjUtils.removeCallback(categoryCallback)
    }

    /**
     * Once start succeeds, fetches page 1 of recommended dramas, 20 items, into headerList.
     */
    private val headerCallback: (Boolean, String) -> Unit = { success, msg -> onCategoryLoaded(success, msg) }

    fun onCategoryLoaded(success: Boolean, msg: String) {
        if (success) {
            CsjUtils.requestAllDramaByRecommend(1, 20, object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                    _headerList.value = data
                }

                override fun onError(error: DJXError) {

                }
            })
        }
    }

    private val categoryCallback: (Boolean, String) -> Unit = { success, msg -> onCategoryRefreshed(success, msg) }

    fun onCategoryRefreshed(success: Boolean, msg: String) {
        if (success) {
            CsjUtils.requestDramaByCategory(category, page, count, callback = object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onError(p0: DJXError) {
                    // Rolls page back so it names the last page that loaded, e.g. a failed
                    // loadData(3, "x") leaves page at 2; page 1 is never lowered.
                    if (page > 1) {
                        page--
                    }
                    _errorLiveData.value = LiveDataEvent("0", p0)
                }

                override fun onSuccess(p0: List<DJXDrama>?, p1: DJXOthers?) {
                    _list.value = p0
                }

            })
        }
    }

    private val theaterCallback: (Boolean, String) -> Unit = { success, msg -> onCategoryLoadedMore(success, msg) }

    fun onCategoryLoadedMore(success: Boolean, msg: String) {
        if (success) {
            // Same paging and error rollback as onCategoryRefreshed, but over all dramas with no
            // category filter.
            CsjUtils.requestAllDrama(page, count, callback = object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onError(p0: DJXError) {
                    if (page > 1) { page-- }
                    _errorLiveData.value = LiveDataEvent("0", p0)
                }

                override fun onSuccess(p0: List<DJXDrama>?, p1: DJXOthers?) {
                    _list.value = p0
                }

            })
        }
    }
}
