/*
 * Lets the user pick an existing invoice header for an order and submit the invoice request. The
 * order id arrives as an extra. initData loads the current user's headers into headerList. Tapping
 * a row records its id and marks it checked. Confirm is refused until a row is chosen, then sends
 * orderId and ticketHeaderId. On success the activity returns RESULT_OK with both ids. If the user
 * has no headers, it opens AddInvoiceHeaderActivity and closes itself.
 */
package com.alronor.emotionvalue.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.mine.AddInvoiceHeaderActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.invoice.InvoiceHeader
import com.alronor.emotionvalue.databinding.ActivityInvoiceHeaderSelectBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

/**
 * 发票抬头选择页面
 * 支持选择已有抬头或新增抬头
 */
class InvoiceHeaderSelectActivity : BaseActionbarActivity<ActivityInvoiceHeaderSelectBinding>() {
    
    companion object {
        /**
         * The input extra key and RESULT_ORDER_ID share the same string value.
         */
        private const val EXTRA_ORDER_ID = "order_id"
        const val REQUEST_CODE = 1001
        const val RESULT_ORDER_ID = "order_id"
        const val RESULT_HEADER_ID = "header_id"
        
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, InvoiceHeaderSelectActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
            }
            // Only an Activity context can start this for a result. From any other context it
            // starts plainly, and no result comes back to the caller.
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }
    }
    
    /**
     * Stays empty when the extra is missing, and is then sent to applyInvoice as it is.
     */
    private var orderId: String = ""
    private val headerList = mutableListOf<InvoiceHeader>()
    private lateinit var adapter: HeaderSelectAdapter
    /**
     * Stays null until a row is tapped. onConfirmClick uses this to block submission.
     */
    private var selectedHeaderId: String? = null
    
    override fun getViewBinding(): ActivityInvoiceHeaderSelectBinding {
        return ActivityInvoiceHeaderSelectBinding.inflate(layoutInflater)
    }
    
    override fun initView() {
        orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        initActionbar("选择发票抬头")
        
        adapter = HeaderSelectAdapter(headerList)
        binding.rvHeaders.apply {
            layoutManager = LinearLayoutManager(this@InvoiceHeaderSelectActivity)
            adapter = this@InvoiceHeaderSelectActivity.adapter
        }
        
        // The click handler indexes headerList by adapter position, so the list and the adapter's
        // rows must stay in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            selectedHeaderId = headerList[position].id
            // The selection is kept twice: here for submission and in the adapter for the check
            // mark. Both are updated together.
            adapter.setSelectedId(selectedHeaderId)
        }
    }
    
    override fun initData() {
        loadHeaderList()
    }
    
    override fun initEvent() {
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
    }
    
    fun onConfirmClick(view: View?) {
        if (selectedHeaderId == null) {
            Toaster.show("请选择发票抬头")
            return
        }
        applyInvoice()
    }
    
    fun onCancelClick(view: View?) {
        finish()
    }
    
    private fun loadHeaderList() {
        // When no API handle is available, nothing is requested and no message is shown.
        val manager = RxManager.getMethod() ?: return
        // A missing user id is sent as an empty uid rather than stopping the request.
        val userId = UserDataManager.getUserId() ?: ""
        val params = mapOf("uid" to userId)
        manager.getUserTicketHeaderList(params)
            .request({ data, _ ->
                headerList.clear()
                headerList.addAll(data)
                adapter.notifyDataSetChanged()
                // With no headers there is nothing to pick, so the add-header screen opens
                // instead. Because finish runs without setResult, the caller gets RESULT_CANCELED.
                if (headerList.isEmpty()) {
                    Toaster.show("请先添加发票抬头")
                    startActivity(Intent(this, AddInvoiceHeaderActivity::class.java))
                    finish()
                }
            }, { error ->
                LogUtils.e("加载发票抬头失败：$error")
                Toaster.show("加载发票抬头失败")
            })
    }
    
    private fun applyInvoice() {
        val manager = RxManager.getMethod() ?: return
        // onConfirmClick already ensures selectedHeaderId is non-null here, so the empty-string
        // fallback is never reached on that path.
        val params = mapOf(
            "orderId" to orderId,
            "ticketHeaderId" to (selectedHeaderId ?: "")
        )
        LogUtils.d("申请开票参数：$params")
        manager.applyInvoice(params)
            .request({ _, _ ->
                Toaster.show("申请成功")
                val intent = Intent().apply {
                    putExtra(RESULT_ORDER_ID, orderId)
                    putExtra(RESULT_HEADER_ID, selectedHeaderId)
                }
                // The caller reads RESULT_ORDER_ID and RESULT_HEADER_ID from this intent in
                // onActivityResult.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, { error ->
                LogUtils.e("申请开票失败：$error")
                Toaster.show("申请失败")
            })
    }
    
    /**
     * Renders each header as a type label, a name and an optional tax number, with a check icon on
     * the row whose id matches selectedId.
     */
    inner class HeaderSelectAdapter(data: MutableList<InvoiceHeader>) :
        BaseQuickAdapter<InvoiceHeader, BaseViewHolder>(R.layout.item_invoice_header_select, data) {
        
        private var selectedId: String? = null
        
        fun setSelectedId(id: String?) {
            selectedId = id
            // A full redraw is used so the previously checked row loses its icon as well.
            notifyDataSetChanged()
        }
        
        override fun convert(helper: BaseViewHolder, item: InvoiceHeader) {
            // A null type counts as 1. Only the value 2 selects the special or unit text, and
            // every other value falls back to ordinary or personal. For example, ticketType 2 with
            // headerType null shows "专用发票-个人".
            val ticketType = item.ticketType ?: 1
            val headerType = item.headerType ?: 1
            
            val typeText = when (ticketType) {
                2 -> "专用发票"
                else -> "普通发票"
            }
            val headerTypeText = when (headerType) {
                2 -> "单位"
                else -> "个人"
            }
            helper.setText(R.id.tvHeaderType, "$typeText-$headerTypeText")
            
            helper.setText(R.id.tvHeaderName, item.ticketHeader ?: "")
            
            val taxNumber = item.companyTaxCode ?: ""
            // The tax-number view is removed from the layout when the code is empty and shown
            // otherwise.
            helper.setGone(R.id.tvTaxNumber, taxNumber.isNotEmpty())
            helper.setText(R.id.tvTaxNumber, taxNumber)
            
            val isSelected = item.id == selectedId
            // An unselected check icon is hidden but keeps its space, so rows do not shift when
            // the selection changes.
            helper.setVisible(R.id.ivCheck, isSelected)
        }
    }
}
