/*
 * Shows orders that can be invoiced, one row per order with its product image, name, spec, rent
 * total and payment time.
 */
package com.alronor.emotionvalue.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.invoice.InvoiceOrder
import com.alronor.emotionvalue.engine.ImageLoaderUtil

class InvoiceOrderAdapter : BaseQuickAdapter<InvoiceOrder, BaseViewHolder>(R.layout.item_invoice_order) {

    override fun convert(helper: BaseViewHolder, item: InvoiceOrder) {
        ImageLoaderUtil.instance.loadImage(helper.getView(R.id.ivProduct), item.mainImageUrl)
        helper.setText(R.id.tvProductName, item.productName ?: "")
        helper.setText(R.id.tvSpec, item.specValue ?: "")
        helper.setText(R.id.tvPrice, "¥${item.totalRent}")
        helper.setText(R.id.tvTime, item.paymentTime ?: "")

        // Registers the apply button as a child-click view, so taps on it reach the host's
        // item-child click listener with this row's position instead of firing the row click.
        helper.addOnClickListener(R.id.btnApply)
    }
}
