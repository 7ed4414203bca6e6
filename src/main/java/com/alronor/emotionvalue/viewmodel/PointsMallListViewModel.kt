/*
 * Loads points-mall products for three point-price ranges and caches each range's result in a
 * three-slot array indexed by the filter value. switchFilter changes activeFilter and calls
 * loadProducts, which serves that slot's cache when it is present and otherwise requests products
 * with minNum/maxNum bounds for the range. refresh clears the active slot and forces a request. A
 * reply is always cached under the filter that was active when its request started, but it is
 * published only if that filter is still active. redeemProduct passes the product's fields to
 * PointsRedeemActivity, replacing nulls with defaults.
 */
package com.alronor.emotionvalue.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.activity.mine.PointsRedeemActivity
import com.alronor.emotionvalue.bean.points.IntegralProduct
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

/**
 * 积分商城 ViewModel（管理3个实际Tab）
 *
 * 职责：
 * 1. 按当前激活 Tab 从后台加载商品列表
 * 2. 缓存每个 Tab 的数据，切回 Tab 时不重复请求
 * 3. 提供积分兑换入口
 */
class PointsMallListViewModel : ViewModel() {

    /**
     * These values double as indexes into the three-slot cache, so any filter outside 0..2 makes
     * the cache lookup throw.
     */
    companion object {
        const val FILTER_UNDER_3000 = 0   // 3000积分以内
        const val FILTER_3000_5000 = 1    // 3000-5000积分
        const val FILTER_OVER_5000 = 2    // 5000积分以上
    }

    // ====================================================================
    // LiveData
    // ====================================================================

    private val _productList = MutableLiveData<List<IntegralProduct>>()
    val productList: LiveData<List<IntegralProduct>> = _productList

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    // ====================================================================
    // 状态
    // ====================================================================

    /** 当前激活的 Tab 索引（0=3000以内, 1=3000-5000, 2=5000以上） */
    var activeFilter: Int = 0
        /**
         * Only switchFilter changes this from outside the loading code.
         */
        private set

    /** 各 Tab 数据缓存，按 filter 索引 */
    private val cachedData = arrayOfNulls<List<IntegralProduct>>(3)

    // ====================================================================
    // 公共方法
    // ====================================================================

    /**
     * 加载当前 Tab 的商品列表
     * 若是该 Tab 已有缓存数据则直接展示，否则发起网络请求
     */
    fun loadProducts(forceRefresh: Boolean = false) {
        // A cached list, even an empty one, counts as a hit: it is published without touching
        // loading or the network.
        if (!forceRefresh) {
            cachedData[activeFilter]?.let {
                _productList.value = it
                return
            }
        }

        // Without an API service the method returns before loading is set, so no state changes.
        val apiService = RxManager.getMethod() ?: return
        _loading.value = true

        val params = mutableMapOf<String, Any>("channelId" to "001")
        when (activeFilter) {
            FILTER_UNDER_3000 -> {
                params["minNum"] = 0
                params["maxNum"] = 3000
            }
            FILTER_3000_5000 -> {
                params["minNum"] = 3000
                params["maxNum"] = 5000
            }
            // The top range sends only a lower bound, with no maxNum.
            FILTER_OVER_5000 -> {
                params["minNum"] = 5000
            }
        }

        // Captured so the callback can tell whether the user switched tabs meanwhile. If filter 0
        // is requested and the user moves to 1 before the reply, the data fills slot 0 but
        // productList is left alone.
        val requestFilter = activeFilter
        apiService.findIntegralProductList(params).request(
            { data: List<IntegralProduct>, _ ->
                cachedData[requestFilter] = data
                if (requestFilter == activeFilter) _productList.value = data
                // Cleared on every reply, whichever filter that reply was for.
                _loading.value = false
                LogUtils.d("加载积分商品成功(filter=$requestFilter)，共${data.size}个")
            },
            onError = { error ->
                LogUtils.e("加载积分商品失败：$error")
                if (requestFilter == activeFilter) _productList.value = emptyList()
                _loading.value = false
            }
        )
    }

    /**
     * 处理商品兑换 —— 跳转到 PointsRedeemActivity
     */
    fun redeemProduct(product: IntegralProduct, context: Context) {
        // 跳转到积分兑换页面
        PointsRedeemActivity.start(
            context = context,
            productId = product.id ?: "",
            null,
            productName = product.productName ?: "",
            mainImg = product.mainImg ?: "",
            integralNum = product.integralNum ?: 0,
            discountPrice = product.discountPrice ?: 0,
            amount = product.amount ?: 0.0,
            productSpec = product.productSpec ?: "",
            productColour = product.productColour ?: "",
            freightType = product.freightType ?: 2
        )
    }

    /** 强制刷新当前 Tab 数据 */
    fun refresh() {
        // Clearing the slot means that if the forced request fails, the next visit to this tab
        // requests again instead of showing stale data.
        cachedData[activeFilter] = null  // 清除缓存
        loadProducts(forceRefresh = true)
    }

    /**
     * 切换筛选 Tab
     * @param filterIndex 0=3000以内, 1=3000-5000, 2=5000以上
     */
    fun switchFilter(filterIndex: Int) {
        // Selecting the tab that is already active does nothing, not even a reload.
        if (filterIndex == activeFilter) return
        activeFilter = filterIndex
        loadProducts()
    }
}
