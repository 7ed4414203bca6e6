/*
 * Shows invoice requests, each row carrying a status badge, the ordered product and the invoice
 * details. Rows are styled only from the record, and the adapter keeps no state of its own.
 */
package com.alronor.emotionvalue.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.invoice.InvoiceRecord
import com.alronor.emotionvalue.engine.ImageLoaderUtil

class InvoiceRecordAdapter : BaseQuickAdapter<InvoiceRecord, BaseViewHolder>(R.layout.item_invoice_record) {

    override fun convert(helper: BaseViewHolder, item: InvoiceRecord) {
        // 设置状态
        if (item.status == 1) {
            helper.setText(R.id.tvStatus, "申请中")
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.bg_invoice_status_applying)
            helper.setTextColor(R.id.tvStatus, 0xFFFF9800.toInt())
        } else {
            helper.setText(R.id.tvStatus, "已开具")
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.bg_invoice_status_issued)
            helper.setTextColor(R.id.tvStatus, 0xFF999999.toInt())
        }

        // 设置产品信息
        ImageLoaderUtil.instance.loadImage(helper.getView(R.id.ivProduct), item.productImg)
        helper.setText(R.id.tvProductName, item.productName ?: "")
        helper.setText(R.id.tvSpecValue, item.specValue ?: "")
        helper.setText(R.id.tvSalePrice, "￥${item.salePrice}")

        // 设置发票信息
        helper.setText(R.id.tvCreateTime, "申请日期: ${item.createTime}")
        helper.setText(R.id.tvShopName, "开票商家: ${item.shopName}")
        helper.setText(R.id.tvTicketHeader, item.ticketHeader ?: "")
        // Only ticketType 1 is an ordinary invoice; every other value shows the special invoice
        // label.
        helper.setText(R.id.tvTicketType, if (item.ticketType == 1) "普通发票" else "专用发票")
    }
}
