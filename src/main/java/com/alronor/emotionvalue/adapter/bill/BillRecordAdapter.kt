/*
 * Binds each BillRecordItem to one item_bill_record row, showing blanks or "0.00" for null type,
 * time and amount, and a fixed status label.
 */
package com.alronor.emotionvalue.adapter.bill

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.bill.BillRecordItem

class BillRecordAdapter : BaseQuickAdapter<BillRecordItem, BaseViewHolder>(R.layout.item_bill_record) {

    override fun convert(holder: BaseViewHolder, item: BillRecordItem) {
        holder.setText(R.id.tvConsumeType, item.consumeTypeDesc ?: "")
        holder.setText(R.id.tvCreateTime, item.createTime ?: "")

        val amount = item.consumeAmount ?: "0.00"
        // Only actionType 1 gets a "+" prefix: "12.50" shows "+12.50". Any other actionType shows
        // the amount unchanged.
        val displayAmount = if (item.actionType == 1) "+$amount" else amount
        holder.setText(R.id.tvAmount, displayAmount)
        holder.setText(R.id.tvStatus, "成功")
    }
}
