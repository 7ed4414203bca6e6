/*
 * Lists bill records: initView sets up the list and reads an optional shop id, initData fires one
 * request, and the response either replaces the list contents or, when it is empty or fails, shows
 * an empty view.
 */
package com.alronor.emotionvalue.activity.bill

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.bill.BillRecordAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.bill.BillRecordItem
import com.alronor.emotionvalue.bean.bill.BillRecordRequest
import com.alronor.emotionvalue.databinding.ActivityBillRecordBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.common.AdapterUtils

/**
 * 账单记录页
 */
class BillRecordActivity : BaseActionbarActivity<ActivityBillRecordBinding>() {

    private lateinit var billAdapter: BillRecordAdapter
    /**
     * Backing list handed to the adapter; it is rewritten in place on each successful load.
     */
    private val billList = mutableListOf<BillRecordItem>()
    private var shopId = ""

    override fun getViewBinding(): ActivityBillRecordBinding =
        ActivityBillRecordBinding.inflate(layoutInflater)

    override fun initData() {
        loadBillRecords()
    }

    override fun initView() {
        initActionbar("账单")

        // Absent when the page is opened through the one-argument open, so the request then
        // carries an empty string.
        shopId = intent.getStringExtra(EXTRA_SHOP_ID) ?: ""

        billAdapter = BillRecordAdapter()
        binding.rvBillList.apply {
            layoutManager = LinearLayoutManager(this@BillRecordActivity)
            adapter = billAdapter
        }
    }

    override fun initEvent() {}

    /**
     * 加载账单记录
     */
    private fun loadBillRecords() {
        val request = BillRecordRequest(shopId)
        // If RxManager.method is null, the safe calls skip the request entirely, so no callback
        // runs and no empty view appears.
        RxManager.method?.queryCreditRecord(request)
            ?.requestWithLoading(
                { isLoading -> onLoadingToggled(isLoading) },
                { records, _ -> onRecordsLoaded(records) },
                { error -> onLoadFailed(error) }
            )
    }

    /**
     * Loading state changes are ignored here.
     */
    private fun onLoadingToggled(isLoading: Boolean) {}

    private fun onRecordsLoaded(records: List<BillRecordItem>) {
        // Clearing before adding replaces, rather than appends to, any earlier results.
        billList.clear()
        billList.addAll(records)
        billAdapter.setNewData(billList)

        if (billList.isEmpty()) {
            setupEmptyView()
        }
    }

    /**
     * A failure shows the error text in a toast and falls back to the empty view; the list is left
     * as it was.
     */
    private fun onLoadFailed(error: String) {
        Toaster.show("加载账单记录失败：$error")
        setupEmptyView()
    }

    private fun setupEmptyView() {
        AdapterUtils.setEmptyViewListLayout(this, billAdapter, 1, R.string.no_data)
    }

    companion object {
        private const val EXTRA_SHOP_ID = "shopId"

        /**
         * 打开账单记录页
         * @deprecated 不需要shopId了
         */
        @Deprecated("不需要shopId了")
        fun open(context: Context, shopId: String) {
            // Only this variant puts the shop id extra on the intent.
            val intent = Intent(context, BillRecordActivity::class.java)
            intent.putExtra(EXTRA_SHOP_ID, shopId)
            context.startActivity(intent)
        }

        /**
         * 打开账单记录页
         */
        fun open(context: Context) {
            val intent = Intent(context, BillRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
