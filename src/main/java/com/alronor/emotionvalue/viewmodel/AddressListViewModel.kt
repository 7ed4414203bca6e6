/*
 * Keeps the current user's address list and one shared result stream for loading, deleting and
 * setting a default address. Each public action reads the API service from RxManager and the user
 * id from UserDataManager, and returns silently if either is null. It then sends one request
 * through requestWithLoading with start, success and failure callbacks. A successful delete or
 * set-default posts a success message and then calls loadAddressList, so addressList refreshes
 * after every successful change.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.bean.address.Address
import com.alronor.emotionvalue.bean.address.DeleteAddressRequest
import com.alronor.emotionvalue.bean.address.SetDefaultAddressRequest
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

class AddressListViewModel : ViewModel() {

    /**
     * Replaced wholesale on each successful load; the previous list is not merged.
     */
    private val _addressList = MutableLiveData<List<Address>>()
    val addressList: LiveData<List<Address>> = _addressList

    /**
     * Shared by all three operations, so observers see only the latest outcome; a successful load
     * never writes here, but a failed load does.
     */
    private val _operationResult = MutableLiveData<Result<String>>()
    val operationResult: LiveData<Result<String>> = _operationResult

    fun loadAddressList() {
        val apiService = RxManager.method ?: return
        val userId = UserDataManager.userId ?: return

        apiService.getAddressList(userId).requestWithLoading(
            { onLoadAddressListStart(it) },
            { data, msg -> onLoadAddressListSuccess(data, msg) },
            { error -> onLoadAddressListFailed(error) }
        )
    }

    fun deleteAddress(address: Address) {
        val apiService = RxManager.method ?: return
        val userId = UserDataManager.userId ?: return
        // A null id becomes an empty string instead of aborting, so the request is still sent.
        val addressId = address.id.orEmpty()
        val deleteRequest = DeleteAddressRequest(
            id = addressId,
            uid = userId
        )

        apiService.deleteAddress(deleteRequest).requestWithLoading(
            { onDeleteAddressStart(it) },
            { data, msg -> onDeleteAddressSuccess(data, msg) },
            { error -> onDeleteAddressFailed(error) }
        )
    }

    fun setDefaultAddress(address: Address) {
        val apiService = RxManager.method ?: return
        val userId = UserDataManager.userId ?: return
        val addressId = address.id.orEmpty()

        // Every field of the given address is copied and only isDefault is forced to true, so the
        // server receives the full address with the default flag changed.
        val updateRequest = SetDefaultAddressRequest(
            id = addressId,
            uid = userId,
            isDefault = true, // 设为默认
            realname = address.realname,
            telephone = address.telephone,
            province = address.province,
            provinceStr = address.provinceStr,
            city = address.city,
            cityStr = address.cityStr,
            area = address.area,
            areaStr = address.areaStr,
            block = address.block,
            blockStr = address.blockStr,
            street = address.street
        )

        apiService.setDefaultAddress(updateRequest).requestWithLoading(
            { onSetDefaultAddressStart(it) },
            { data, msg -> onSetDefaultAddressSuccess(data, msg) },
            { error -> onSetDefaultAddressFailed(error) }
        )
    }

    /**
     * Only the list is published; msg is ignored.
     */
    fun onLoadAddressListSuccess(data: List<Address>, msg: String) {
        _addressList.value = data
    }

    private fun onLoadAddressListFailed(errorMsg: String) {
        LogUtils.e("加载地址列表失败：$errorMsg")
        _operationResult.value = Result.failure(Exception(errorMsg))
    }

    /**
     * The start hooks receive showMask but do nothing with it.
     */
    private fun onDeleteAddressStart(showMask: Boolean) {}

    /**
     * The success text is emitted first and the refreshed list arrives later, after the reload
     * request completes.
     */
    fun onDeleteAddressSuccess(data: Any, msg: String) {
        _operationResult.value = Result.success("删除成功")
        // 删除成功后重新加载列表
        loadAddressList()
    }

    private fun onDeleteAddressFailed(errorMsg: String) {
        LogUtils.e("删除地址失败：$errorMsg")
        _operationResult.value = Result.failure(Exception(errorMsg))
    }

    private fun onSetDefaultAddressStart(showMask: Boolean) {}

    fun onSetDefaultAddressSuccess(data: Any, msg: String) {
        _operationResult.value = Result.success("设置成功")
        // 设置成功后重新加载列表
        loadAddressList()
    }

    /**
     * Failures keep the current list unchanged; only the error message reaches observers.
     */
    private fun onSetDefaultAddressFailed(errorMsg: String) {
        LogUtils.e("设置默认地址失败：$errorMsg")
        _operationResult.value = Result.failure(Exception(errorMsg))
    }

    private fun onLoadAddressListStart(showMask: Boolean) {}
}
