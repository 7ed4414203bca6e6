/*
 * Handles adding a new address or editing an existing one, and keeps the region codes and their
 * display names as shared mutable state. Region values come in from either loadAddressDetail,
 * through onAddressResult, or from updateRegion. saveAddress later copies them into an edit or add
 * request, so they should be set before it runs. Outcomes go to saveResult as a success message or
 * a failure wrapping the error text, and a failed detail load is reported there too.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.bean.address.AddAddressRequest
import com.alronor.emotionvalue.bean.address.Address
import com.alronor.emotionvalue.bean.address.GetAddressByIdRequest
import com.alronor.emotionvalue.bean.address.SetDefaultAddressRequest
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

/**
 * 添加/编辑地址的 ViewModel
 */
class AddAddressViewModel : ViewModel() {

    /**
     * Success carries a fixed Chinese message. Failure wraps the error message from either saving
     * or loading the detail.
     */
    private val _saveResult = MutableLiveData<Result<String>>()
    val saveResult: LiveData<Result<String>> = _saveResult

    /**
     * Receives the loaded address for the screen to fill its inputs.
     */
    private val _addressDetail = MutableLiveData<Address?>()
    val addressDetail: LiveData<Address?> = _addressDetail

    /**
     * Region codes stay null until loaded or picked, and are then sent unchanged in both request
     * types.
     */
    var province: Int? = null
    var city: Int? = null
    var area: Int? = null
    var block: Int? = null

    /**
     * The three names default to empty, but blockStr starts as null and so is sent as null if no
     * region is ever set.
     */
    var provinceStr: String = ""
    var cityStr: String = ""
    var areaStr: String = ""
    var blockStr: String? = null

    /**
     * 加载地址详情
     */
    fun loadAddressDetail(addressId: String) {
        // If either the API or the user id is missing, this returns without posting anything, so
        // observers get no result at all.
        val api = RxManager.getMethod() ?: return
        val userId = UserDataManager.getUserId() ?: return

        val request = GetAddressByIdRequest(id = addressId, uid = userId)

        api.getAddressById(request).requestWithLoading(
            { },
            onSuccess = { address, msg -> onAddressResult(address, msg) },
            onError = { message ->
                LogUtils.e("加载地址详情失败：$message")
                _saveResult.value = Result.failure(Exception(message))
            }
        )
    }

    fun onAddressResult(address: Address, msg: String) {
        _addressDetail.value = address
        // 设置省市区数据
        province = address.province
        // A null name from the server becomes an empty string, so after a load blockStr is ""
        // rather than null.
        provinceStr = address.provinceStr ?: ""
        city = address.city
        cityStr = address.cityStr ?: ""
        area = address.area
        areaStr = address.areaStr ?: ""
        block = address.block
        blockStr = address.blockStr ?: ""
    }

    /**
     * 保存地址（新增或编辑）
     */
    fun saveAddress(
        addressId: String?,
        isEdit: Boolean,
        name: String,
        phone: String,
        detailAddress: String,
        isDefault: Boolean
    ) {
        // As with loading, a missing API or user id ends the save silently, with no value posted
        // to saveResult.
        val api = RxManager.getMethod() ?: return
        val userId = UserDataManager.getUserId() ?: return

        // The edit path needs both the flag and a non-empty id. With isEdit true but addressId
        // null or "", a new address is added instead.
        if (isEdit && !addressId.isNullOrEmpty()) {
            // 编辑地址
            val request = SetDefaultAddressRequest(
                id = addressId,
                uid = userId,
                isDefault = isDefault,
                realname = name,
                telephone = phone,
                province = province,
                provinceStr = provinceStr,
                city = city,
                cityStr = cityStr,
                area = area,
                areaStr = areaStr,
                block = block,
                blockStr = blockStr,
                street = detailAddress.trim()
            )
            api.setDefaultAddress(request).requestWithLoading(
                { },
                onSuccess = { data, msg -> onUpdateAddressResult(data, msg) },
                onError = { message ->
                    LogUtils.e("保存地址失败：$message")
                    _saveResult.value = Result.failure(Exception(message))
                }
            )
        } else {
            // 新增地址
            val request = AddAddressRequest(
                uid = userId,
                realname = name,
                telephone = phone,
                province = province,
                provinceStr = provinceStr,
                city = city,
                cityStr = cityStr,
                area = area,
                areaStr = areaStr,
                block = block,
                blockStr = blockStr,
                street = detailAddress,
                isDefault = isDefault
            )
            api.addAddress(request).requestWithLoading(
                { },
                onSuccess = { data, msg -> onSaveAddressResult(data, msg) },
                onError = { message ->
                    LogUtils.e("添加地址失败：$message")
                    _saveResult.value = Result.failure(Exception(message))
                }
            )
        }
    }

    /**
     * Posts a fixed success message no matter what data or msg hold.
     */
    fun onUpdateAddressResult(data: Any, msg: String) {
        _saveResult.value = Result.success("保存成功")
    }

    /**
     * Posts a different fixed message so the screen can tell an add from an edit.
     */
    fun onSaveAddressResult(data: Any, msg: String) {
        _saveResult.value = Result.success("添加成功")
    }

    /**
     * 更新省市区数据
     */
    fun updateRegion(
        province: Int?,
        provinceStr: String,
        city: Int?,
        cityStr: String,
        area: Int?,
        areaStr: String,
        block: Int?,
        blockStr: String
    ) {
        // All eight fields are replaced together, so a null block here clears any earlier block
        // code, and blockStr becomes non-null.
        this.province = province
        this.provinceStr = provinceStr
        this.city = city
        this.cityStr = cityStr
        this.area = area
        this.areaStr = areaStr
        this.block = block
        this.blockStr = blockStr
    }
}
