/*
 * Loads the free-coupon list, checks a card code and claims a coupon through RxManager requests,
 * publishing each result into LiveData the screen observes. Every request passes three callbacks:
 * one for the loading flag, one for success and one for errors, which become toast text. A
 * successful claim marks the chosen item in place and re-posts the same list event so observers
 * redraw it.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.bean.coupon.free.FreeCouponCardCode
import com.alronor.emotionvalue.bean.coupon.free.FreeCouponItem
import com.alronor.emotionvalue.event.livedata.LiveDataEvent
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

class FreeCouponViewModel : ViewModel() {

    val TAG = "FreeCouponViewModel"

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _toastMessage = MutableLiveData<String?>()
    val toastMessage: LiveData<String?> = _toastMessage

    private val _dataMessage = MutableLiveData<LiveDataEvent<List<FreeCouponItem>>>()
    val dataMessage: MutableLiveData<LiveDataEvent<List<FreeCouponItem>>> = _dataMessage

    private val _cardCodeMessage = MutableLiveData<List<FreeCouponCardCode>?>()
    val cardCodeMessage: MutableLiveData<List<FreeCouponCardCode>?> = _cardCodeMessage

    fun clearToast() {
        _toastMessage.value = null
    }

    /**
     * Resetting to null lets an observer tell a consumed card-code result from a new one.
     */
    fun clearCardCode() {
        _cardCodeMessage.value = null
    }

    /**
     * Only the first load drives the spinner, so refreshes with isFirstLoad false leave isLoading
     * untouched; if RxManager.method is null no request is made and no callback runs.
     */
    fun loadData(isFirstLoad: Boolean) {
        RxManager.method?.findFreeCouponList(mapOf("uid" to UserDataManager.userId.orEmpty()))
            ?.requestWithLoading(
                { loading -> postLoadDataLoading(isFirstLoad, loading) },
                ::postLoadDataList,
                ::postLoadDataError
            )
    }

    fun checkCardCode(code: String) {
        RxManager.method?.getFreeOrderCardList(mapOf("uid" to UserDataManager.userId.orEmpty(), "code" to code))
            ?.requestWithLoading(
                ::postCheckCardCodeLoading,
                ::postCardCodeList,
                ::postCheckCardCodeError
            )
    }

    /**
     * The success lambda captures item, so the handler updates that exact list entry rather than
     * looking it up again.
     */
    fun claimCoupon(item: FreeCouponItem) {
        RxManager.method?.submitFreeCouponOrder(mapOf("uid" to UserDataManager.userId.orEmpty(), "code" to item.code.orEmpty()))
            ?.requestWithNullableLoading(
                ::postClaimCouponLoading,
                { data: Any?, msg -> postClaimCouponSuccess(item, data, msg) },
                ::postClaimCouponError
            )
    }

    // The loading indicator is only driven by the first load
    private fun postLoadDataLoading(first: Boolean, loading: Boolean) {
        if (first) _isLoading.value = loading
    }

    private fun postLoadDataList(list: List<FreeCouponItem>, msg: String) {
        // Event id "0" marks a freshly loaded list; a later claim switches the same event to "1"
        // so observers can tell a reload from a claim update.
        _dataMessage.value = LiveDataEvent("0", list)
    }

    fun postLoadDataError(error: String) {
        _toastMessage.value = error
    }

    fun postCheckCardCodeLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    private fun postCardCodeList(data: List<FreeCouponCardCode>, msg: String) {
        _cardCodeMessage.value = data
    }

    fun postCheckCardCodeError(error: String) {
        _toastMessage.value = error
    }

    fun postClaimCouponLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    private fun postClaimCouponSuccess(item: FreeCouponItem, data: Any?, msg: String) {
        // A non-empty server message is shown as is; otherwise a fixed success text is used.
        _toastMessage.value = if (msg.isEmpty()) "领取成功" else msg
        item.status = "claimed"
        // If no list has been loaded yet the value is null, so the id change is skipped and null
        // is posted again.
        _dataMessage.value?.eventId = "1"
        // Assigning the same object still notifies observers, because LiveData dispatches on every
        // set.
        _dataMessage.value = _dataMessage.value
    }

    fun postClaimCouponError(error: String) {
        _toastMessage.value = error
    }
}
