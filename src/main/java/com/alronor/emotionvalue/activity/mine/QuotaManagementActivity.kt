/*
 * Shows the shops the user can spend quota at and routes taps on each row's buttons to the bill
 * record, pending-repayment or bind-and-go-home flows. initView builds the ViewModel, adapter and
 * RecyclerView, and initData then subscribes to the ViewModel's shop list and asks it to load, so
 * every loaded list reaches the adapter through onShopListChanged. initData relies on fields set
 * in initView, so initView has to run first. Binding a shop calls the bindShop API and, on
 * success, restarts MainActivity as a fresh task and closes this page.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.pending.PendingCreditActivity
import com.alronor.emotionvalue.adapter.mine.QuotaShopAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.quota.QuotaShopItem
import com.alronor.emotionvalue.databinding.ActivityQuotaManagementBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.AnimationUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.viewmodel.QuotaManagementViewModel

/**
 * 额度管理页面
 */
class QuotaManagementActivity : BaseActionbarActivity<ActivityQuotaManagementBinding>() {

    /**
     * Assigned in initView and read in initData, so initView must have run before initData.
     */
    private lateinit var viewModel: QuotaManagementViewModel
    private lateinit var shopAdapter: QuotaShopAdapter

    companion object {
        private const val TAG = "QuotaManagementActivity"
    }

    override fun initData() {
        // The observer is registered before loadShopList is called, so the list that the load
        // produces is delivered here; the observer follows this activity's lifecycle.
        viewModel.shopList.observe(this) { shopList -> onShopListChanged(shopList) }
        viewModel.loadShopList()
    }

    fun onShopListChanged(shopList: List<QuotaShopItem>?) {
        shopAdapter.setNewData(shopList)
    }

    override fun initView() {
        initActionbar("可用商家")

        viewModel = ViewModelProvider(this).get(QuotaManagementViewModel::class.java)

        // 初始化 Adapter
        shopAdapter = QuotaShopAdapter()

        // 初始化 RecyclerView
        binding.rvShops.layoutManager = LinearLayoutManager(this)
        binding.rvShops.adapter = shopAdapter

        // 设置空视图
        AdapterUtils.setEmptyViewListLayout(this, shopAdapter, 1, "暂无数据")

        // 设置 item 子控件点击事件
        shopAdapter.setOnItemChildClickListener { _, view, position ->
            val shopItem = shopAdapter.data[position]
            // The click animation plays for every child tap, including pending-credit taps that
            // the check below ignores.
            AnimationUtils.applyClickAnimation(view)

            when (view.id) {
                R.id.tvBillRecord -> {
                    // 账单记录
                    goBillRecord(shopItem.shopId)
                }
                R.id.llPendingCredit -> {
                    // 待还额度
                    if (!shopItem.totalRepayment.isNullOrEmpty() && shopItem.totalRepayment != "0") {
                        // Reached only when totalRepayment is non-empty and not exactly the string
                        // "0"; a value such as "0.00" still passes and opens the page.
                        goPendingCredit(shopItem.shopId)
                    }
                }
                R.id.btnGoBuy -> {
                    // 去购买，绑定商家并回到首页
                    bindShopAndGoHome(shopItem.shopId)
                }
            }
        }
    }

    override fun getViewBinding(): ActivityQuotaManagementBinding {
        return ActivityQuotaManagementBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
    }

    /**
     * 前往账单记录页面
     */
    private fun goBillRecord(shopId: String?) {
        if (shopId.isNullOrEmpty()) return
        // The shop id only decides whether to navigate; it is not passed on to the bill page.
        CreditBillActivity.open(this)
    }

    /**
     * 前往待还额度页面
     */
    private fun goPendingCredit(shopId: String?) {
        // Empty or null ids are dropped silently here, unlike bindShopAndGoHome, which shows a
        // toast.
        if (shopId.isNullOrEmpty()) return
        PendingCreditActivity.open(this, shopId)
    }

    /**
     * 绑定商家并回到首页
     */
    private fun bindShopAndGoHome(shopId: String?) {
        if (shopId.isNullOrEmpty()) {
            Toast.makeText(this, "商家信息错误", Toast.LENGTH_SHORT).show()
            return
        }

        // The request body carries only the shop id under the key "shopId".
        val params = mapOf("shopId" to shopId)
        // If RxManager.method is null, the safe calls skip the request entirely, with no toast and
        // no log.
        RxManager.method?.bindShop(params)?.request(
            { _, _ ->
                MyLogUtils.d(TAG, "Bind shop success, shopId: $shopId")
                // 跳转到首页
                val intent = Intent(this, MainActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK wipes the current task, so MainActivity
                    // becomes its only activity and Back cannot return here.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
                // Also finishes this page explicitly once the new task has been started.
                finish()
            },
            { error -> onBindShopError(error) }
        )
    }

    /**
     * Error callback for bindShop; the server message is both logged and shown to the user.
     */
    fun onBindShopError(error: String) {
        MyLogUtils.e(TAG, "Bind shop failed: $error")
        Toast.makeText(this, "绑定商家失败: $error", Toast.LENGTH_SHORT).show()
    }
}
