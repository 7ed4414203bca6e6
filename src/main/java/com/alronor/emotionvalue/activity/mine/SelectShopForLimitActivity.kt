/*
 * Lists the user's shops with credit so they can pick one to raise their limit. loadShopList calls
 * queryUserOfShopCredit, maps each returned DTO into a ShopForLimitItem, and replaces the
 * adapter's data; pull-to-refresh reruns the same load. Both the success and the error path stop
 * the refresh spinner. Tapping a shop goes through handleIncreaseQuota, which opens the
 * voucher-pack page for that shop's id.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.adapter.ShopForLimitAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.ShopForLimitItem
import com.alronor.emotionvalue.databinding.ActivitySelectShopForLimitBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

class SelectShopForLimitActivity : BaseActionbarActivity<ActivitySelectShopForLimitBinding>() {

    /**
     * Created in initView; the load's success callback writes to it, so loading must follow
     * initView.
     */
    private lateinit var adapter: com.alronor.emotionvalue.adapter.ShopForLimitAdapter

    companion object {
        /**
         * Starts this page with no extras; the list is fetched after the page opens.
         */
        fun open(context: Context) {
            val intent = Intent(context, SelectShopForLimitActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Invoked through the adapter's callback when a shop row is tapped.
     */
    fun handleIncreaseQuota(shop: ShopForLimitItem) {
        val shopId = shop.shopId
        // A missing or empty id shows a toast instead of navigating.
        if (shopId.isNullOrEmpty()) {
            Toaster.show("店铺信息错误")
            return
        }

        // 跳转到券包业务页面，使用当前商铺id
        VoucherPacksActivity.open(this, shopId)
    }

    private fun loadShopList() {
        // Sends an empty parameter map; if RxManager.method is null, no request is made and the
        // spinner is left in its current state.
        RxManager.method?.queryUserOfShopCredit(emptyMap())?.request(
            { shopCreditResponse, _ ->
                val shopList = shopCreditResponse.userShopCreditDtos?.map { dto ->
                    ShopForLimitItem(
                        dto.shopId,
                        dto.name,
                        dto.logo,
                        dto.remainingCredit,
                        dto.totalRepayment,
                        dto.unPayOrderNum,
                    )
                } ?: emptyList()

                // A null DTO list becomes an empty list, which clears any previously shown rows.
                adapter.setNewData(shopList.toMutableList())
                // Cleared only after the new data has been handed to the adapter.
                binding.refreshLayout.isRefreshing = false
            },
            { error -> onLoadShopListError(error) }
        )
    }

    fun onLoadShopListError(error: String) {
        Toaster.show("加载失败：$error")
        // On failure the previously loaded list stays on screen.
        binding.refreshLayout.isRefreshing = false
    }

    override fun initData() {
        loadShopList()
    }

    override fun initView() {
        initActionbar("提额店铺")
        // 初始化 Adapter
        adapter = com.alronor.emotionvalue.adapter.ShopForLimitAdapter { shop ->
            handleIncreaseQuota(shop)
        }

        // 初始化 RecyclerView
        binding.rvShopList.layoutManager = LinearLayoutManager(this)
        binding.rvShopList.adapter = adapter

        // 设置下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Each pull re-fetches the full list, and its result replaces the current rows.
            loadShopList()
        }
    }

    override fun getViewBinding(): ActivitySelectShopForLimitBinding {
        return ActivitySelectShopForLimitBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
    }
}
