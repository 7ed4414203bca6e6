/*
 * Loads the platform's company information and exposes it as LiveData, together with a loading
 * flag and an error text for a toast.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.bean.settings.CompanyInfo
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

class CompanyInfoViewModel : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = _isLoading

    private val _dataMessage = MutableLiveData<CompanyInfo>()
    val dataMessage: MutableLiveData<CompanyInfo> = _dataMessage

    private val _toastMessage = MutableLiveData<String?>()
    val toastMessage: MutableLiveData<String?> = _toastMessage

    fun loadData(isFirstLoad: Boolean) {
        // An empty map is sent as the request; loading changes are published only when isFirstLoad
        // is true, so later reloads run without the loading indicator.
        RxManager.method?.findPlatFromInfo(mapOf())?.requestWithLoading(
            { loading ->
                if (isFirstLoad) {
                    _isLoading.value = loading
                }
            },
            { company, _ ->
                _dataMessage.value = company
            },
            { errorMsg ->
                _toastMessage.value = errorMsg
            }
        )
    }

    fun clearToast() {
        // Resetting to null marks the last message as shown.
        _toastMessage.value = null
    }
}
