/*
 * Lists saved invoice headers with their type, title and tax code, and opens the edit screen for
 * the header in the tapped row.
 */
package com.alronor.emotionvalue.adapter.mine

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.mine.AddInvoiceHeaderActivity
import com.alronor.emotionvalue.bean.invoice.InvoiceHeader

class InvoiceHeaderAdapter : BaseQuickAdapter<InvoiceHeader, BaseViewHolder>(R.layout.item_invoice_header) {

    override fun convert(holder: BaseViewHolder, item: InvoiceHeader) {
        // Only headerType 1 is personal; any other value, null included, shows as enterprise.
        holder.setText(R.id.tvType, if (item.headerType == 1) "个人" else "企业")
        holder.setText(R.id.tvTitle, item.ticketHeader ?: "")
        holder.setText(R.id.tvTaxNumber, item.companyTaxCode ?: "")

        // The listener captures this bind's item, so a recycled row opens the header it currently
        // shows.
        holder.getView<View>(R.id.tvEdit).setOnClickListener {
            AddInvoiceHeaderActivity.open(mContext, item)
        }
    }
}
