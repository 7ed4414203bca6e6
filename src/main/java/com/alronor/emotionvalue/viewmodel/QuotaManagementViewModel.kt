/*
 * Loads the signed-in user's per-shop credit figures and exposes them as a LiveData list.
 * loadShopList reads the user id and sends a balance-info request. The request callbacks then map
 * the response into QuotaShopItem rows, or publish an empty list on error or when no user is
 * logged in.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alronor.emotionvalue.bean.home.BalanceInfo
import com.alronor.emotionvalue.bean.quota.QuotaShopItem
import com.alronor.emotionvalue.body.home.BalanceInfoRequest
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.MyLogUtils

/**
 * 额度管理页面的ViewModel
 * 负责管理店铺额度数据和业务逻辑
 */
class QuotaManagementViewModel : ViewModel() {

    companion object {
        private const val TAG = "QuotaManagementVM"
    }

    private val _shopList = MutableLiveData<List<QuotaShopItem>>()
    val shopList: LiveData<List<QuotaShopItem>> = _shopList

    /**
     * 加载店铺列表
     */
    fun loadShopList() {
        // A null or empty user id skips the request and publishes an empty list at once.
        val userId = UserDataManager.userId
        if (userId.isNullOrEmpty()) {
            MyLogUtils.w(TAG, "User not logged in")
            _shopList.value = emptyList()
            return
        }

        // The user id fills both uid and userId.
        val body = BalanceInfoRequest(
            uid = userId,
            userId = userId
        )

        // With no API instance the method returns without touching shopList, so observers keep
        // their last value.
        val api = RxManager.getMethod()?.getBalanceInfo(body) ?: return
        api.request(
            onSuccess = { data, _ -> onShopListLoaded(data) },
            onError = ::onShopListError
        )
    }

    private fun onShopListLoaded(data: BalanceInfo) {
        // A null shops field becomes an empty list, and each shop is copied field by field into a
        // QuotaShopItem.
        val shops = data.shops?.map { shop ->
            QuotaShopItem(
                shopId = shop.shopId,
                logo = shop.logo,
                name = shop.name,
                remainingCredit = shop.remainingCredit,
                totalRepayment = shop.totalRepayment
            )
        } ?: emptyList()

        _shopList.value = shops
        MyLogUtils.d(TAG, "Shop list loaded: ${shops.size} shops")
    }

    private fun onShopListError(error: String) {
        MyLogUtils.e(TAG, "Failed to load shop list: $error")
        _shopList.value = emptyList()
    }
}
