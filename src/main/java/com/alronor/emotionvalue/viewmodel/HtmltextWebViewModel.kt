/*
 * Fetches an agreement or policy document as a BusinessContractResponse and exposes it, a loading
 * flag and a toast text as LiveData for a page to observe. loadData is the entry point: it takes
 * the applet id from EnvManager, asks RxManager's service for the contract, and routes
 * requestWithLoading's three callbacks into these fields.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.bean.agreement.BusinessContractResponse
import com.alronor.emotionvalue.manager.EnvManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

/**
 * HTML 文本 WebView 页面 ViewModel
 * 用于加载和显示 HTML 格式的协议/政策内容
 */
class HtmltextWebViewModel : ViewModel() {

    // 加载状态
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = _isLoading

    // 网页数据
    private val _dataMessage = MutableLiveData<BusinessContractResponse>()
    val dataMessage: MutableLiveData<BusinessContractResponse> = _dataMessage

    // Toast 消息
    private val _toastMessage = MutableLiveData<String?>()
    val toastMessage: MutableLiveData<String?> = _toastMessage

    /**
     * Resets the toast to null after it has been shown, since LiveData hands its last value to
     * each new observer and would otherwise replay the message.
     */
    fun clearToast() {
        _toastMessage.value = null
    }

    /**
     * 加载网页数据
     */
    fun loadData(
        isFirstLoad: Boolean,
        platform: String
    ) {
        val appletAppId = EnvManager.getAppletAppId()

        val observable = RxManager.getMethod()?.findBusinessContract(appletAppId, platform, "001")
        if (observable != null) {
            // The loading flag is forwarded only when isFirstLoad is true, so later reloads update
            // the content without showing the loading state.
            observable.requestWithLoading(
                isLoading = { loading -> if (isFirstLoad) _isLoading.value = loading },
                onSuccess = { data, msg -> _dataMessage.value = data },
                onError = { error -> _toastMessage.value = error }
            )

        }
    }

}
