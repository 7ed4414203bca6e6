/*
 * Lists the credit-limit records for a shop and marks an optional linked message as read. initView
 * reads the shop id and message id from the intent and sets up the list and refresh colours.
 * loadBillList sends a BillRecordRequest and either fills CreditBillAdapter or switches to the
 * empty view; it runs once from initData and again on each swipe-to-refresh. The read-mark request
 * is sent from onResume, so it is repeated every time the screen comes back to the front.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.adapter.mine.CreditBillAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.base.RefreshColorConfig
import com.alronor.emotionvalue.bean.bill.BillRecordItem
import com.alronor.emotionvalue.bean.bill.BillRecordRequest
import com.alronor.emotionvalue.bean.message.MarkMessageReadRequest
import com.alronor.emotionvalue.databinding.ActivityCreditBillBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithNullableData

class CreditBillActivity : BaseActionbarActivity<ActivityCreditBillBinding>() {

    private lateinit var adapter: CreditBillAdapter
    private var shopId: String? = null
    private var messageId: String? = null

    companion object {
        private const val EXTRA_SHOP_ID = "shop_id"
        const val MESSAGE_ID = "messageId"

        /**
         * Only the message id is placed in the intent. Without a shop id extra, initView falls
         * back to an empty shop id.
         */
        fun open(context: Context, messageId: String? = null) {
            val intent = Intent(context, CreditBillActivity::class.java).apply {
                putExtra(MESSAGE_ID, messageId)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {

        loadBillList()
    }

    /**
     * Sends nothing for a null or empty id. Both success and failure are ignored, so the screen
     * never reacts to the outcome.
     */
    private fun markAsRead(messageId: String?) {
        if (messageId.isNullOrEmpty()) return
        val request = MarkMessageReadRequest(
            id = messageId,
            flag = 4,
            state = 1
        )
        RxManager.getMethod()?.markMessageAsRead(request)?.requestWithNullableData(
            onSuccess = { _, _ -> },
            onError = { }
        )
    }

    override fun initEvent() {
        binding.swipeRefresh.setOnRefreshListener {
            loadBillList()
        }
    }

    override fun initView() {
        initActionbar("额度明细")


        // A missing extra becomes an empty string, so from here on shopId is non-null.
        shopId = intent.getStringExtra(EXTRA_SHOP_ID) ?: ""
        messageId = intent.getStringExtra(MESSAGE_ID)
        adapter = CreditBillAdapter()
        binding.rvBill.layoutManager = LinearLayoutManager(this)
        binding.rvBill.adapter = adapter

        RefreshColorConfig.setDefaultColors(binding.swipeRefresh)
    }

    override fun onResume() {
        super.onResume()
        markAsRead(messageId)
    }

    /**
     * shopId is null only until initView assigns it; in that case the spinner is stopped and the
     * empty view is shown without a request.
     */
    private fun loadBillList() {
        val shopId = this.shopId
        if (shopId == null) {
            binding.swipeRefresh.isRefreshing = false
            showEmpty()
            return
        }

        val request = BillRecordRequest(shopId = shopId)
        RxManager.getMethod()?.queryCreditRecord(request)?.request(
            onError = { error ->
                binding.swipeRefresh.isRefreshing = false
                LogUtils.e("loadBillList - 获取额度记录失败: $error")
                Toaster.show("获取记录失败")
                showEmpty()
            },
            onSuccess = { data: List<BillRecordItem>, _ ->
                binding.swipeRefresh.isRefreshing = false
                LogUtils.d("loadBillList - count: ${data.size}")
                if (data.isEmpty()) {
                    // An empty result hides the list but does not clear the adapter; earlier rows
                    // stay in it and reappear only with the next non-empty load.
                    showEmpty()
                } else {
                    hideEmpty()
                    // The list is copied into a mutable list before being handed to the adapter.
                    adapter.setNewData(data.toMutableList())
                }
            }
        )
    }

    private fun hideEmpty() {
        binding.rvBill.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.rvBill.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
    }

    override fun getViewBinding(): ActivityCreditBillBinding {
        return ActivityCreditBillBinding.inflate(layoutInflater)
    }
}
