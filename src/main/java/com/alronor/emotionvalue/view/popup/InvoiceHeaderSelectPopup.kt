/*
 * Shows a bottom sheet that lists invoice headers and lets the user pick one, then hands the
 * chosen header to the caller's onConfirm callback. The popup owns the current choice in
 * selectedHeader, and each row tap also passes that header's id to the inner adapter, which
 * redraws every row and shows the check mark only where the id matches. Confirm is blocked with a
 * toast until a row has been tapped, and cancel just dismisses without calling back.
 */
package com.alronor.emotionvalue.view.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.invoice.InvoiceHeader

/**
 * 发票抬头选择弹窗（仅支持单选）
 */
class InvoiceHeaderSelectPopup(
    context: Context,
    private val headerList: List<InvoiceHeader>,
    private val onConfirm: (InvoiceHeader) -> Unit
) : BottomPopupView(context) {

    /**
     * Stays null until a row is tapped; the confirm button checks this before calling onConfirm.
     */
    private var selectedHeader: InvoiceHeader? = null
    private lateinit var adapter: HeaderAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invoice_header_select
    }

    override fun onCreate() {
        super.onCreate()
        
        val rvHeaders = findViewById<RecyclerView>(R.id.rvHeaders)
        val btnCancel = findViewById<View>(R.id.btnCancel)
        val btnConfirm = findViewById<View>(R.id.btnConfirm)
        
        // The adapter gets its own mutable copy of the list, while the click handler reads from
        // headerList by position, so both lists must keep the same order.
        adapter = HeaderAdapter(headerList.toMutableList())
        rvHeaders.layoutManager = LinearLayoutManager(context)
        rvHeaders.adapter = adapter
        
        adapter.setOnItemClickListener { _, _, position ->
            selectedHeader = headerList[position]
            // Redrawing the whole list moves the check mark from the old row to the tapped one.
            adapter.setSelectedId(selectedHeader?.id)
        }
        
        btnCancel.setOnClickListener {
            dismiss()
        }
        
        btnConfirm.setOnClickListener {
            if (selectedHeader == null) {
                Toaster.show("请选择发票抬头")
                return@setOnClickListener
            }
            dismiss()
            // The callback runs after dismiss(), and the non-null assertion relies on the null
            // check just above.
            onConfirm(selectedHeader!!)
        }
    }

    inner class HeaderAdapter(data: MutableList<InvoiceHeader>) :
        BaseQuickAdapter<InvoiceHeader, BaseViewHolder>(R.layout.item_invoice_header_select, data) {

        /**
         * Before any tap this is null, so only a header whose id is also null would match and show
         * a check.
         */
        private var selectedId: String? = null

        fun setSelectedId(id: String?) {
            selectedId = id
            notifyDataSetChanged()
        }

        override fun convert(helper: BaseViewHolder, item: InvoiceHeader) {
            // A missing type counts as 1, and any value other than 2 gives the ordinary labels.
            // For example, ticketType 2 with headerType null shows "专用发票-个人".
            val ticketType = item.ticketType ?: 1
            val headerType = item.headerType ?: 1
            val typeName = if (ticketType == 2) "专用发票" else "普通发票"
            val headerTypeName = if (headerType == 2) "单位" else "个人"
            
            helper.setText(R.id.tvHeaderType, "$typeName-$headerTypeName")
            helper.setText(R.id.tvHeaderName, item.ticketHeader ?: "")
            
            val taxNumber = item.companyTaxCode ?: ""
            // The tax number view is toggled by whether the company tax code is non-empty, with
            // null treated as empty.
            helper.setGone(R.id.tvTaxNumber, taxNumber.isNotEmpty())
            helper.setText(R.id.tvTaxNumber, taxNumber)
            
            // 显示选中状态
            val isSelected = item.id == selectedId
            helper.setVisible(R.id.ivCheck, isSelected)
        }
    }
}
