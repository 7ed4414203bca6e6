/*
 * Binds a bill record's type and time. The amount's text, color and size are chosen by the sign of
 * consumeAmount: positive, negative, or zero/null.
 */
package com.alronor.emotionvalue.adapter.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.bill.BillRecordItem
import com.alronor.emotionvalue.utils.PriceUtils

class CreditBillAdapter : BaseQuickAdapter<BillRecordItem, BaseViewHolder>(R.layout.item_credit_bill) {

    override fun convert(holder: BaseViewHolder, item: BillRecordItem) {
        // 交易类型
        holder.setText(R.id.tvConsumeType, item.consumeTypeDesc ?: "")
        // 交易时间
        holder.setText(R.id.tvCreateTime, item.createTime ?: "")
        // 金额
        val tvAmount = holder.getView<TextView>(R.id.tvAmount)
        // A null consumeAmount becomes 0.0 and so takes the failure branch below.
        val amount = item.consumeAmount?.toDouble() ?: 0.0
        if (amount > 0.0) {
            // actionType == 1 时显示"+"符号
            val prefix = if (item.actionType == 1) "+" else ""
            // Only positive amounts with actionType 1 get a "+" prefix; for example, a positive
            // amount with actionType 2 shows no sign added here.
            tvAmount.text = "$prefix${PriceUtils.format(item.consumeAmount)}"
            tvAmount.setTextColor(0xFF333333.toInt())
            tvAmount.textSize = 17f
        } else if (amount < 0.0) {
            // Negative amounts get no prefix here; the text is exactly what PriceUtils.format
            // returns.
            tvAmount.text = "${PriceUtils.format(item.consumeAmount)}"
            tvAmount.setTextColor(0xFF333333.toInt())
            tvAmount.textSize = 17f
        } else {
            // Exactly zero, or null, shows a failure label with its own color and a larger size.
            // Every branch sets text, color and size, so a recycled view never keeps the previous
            // row's style.
            tvAmount.text = "失败"
            tvAmount.setTextColor(0xFFE43E36.toInt())
            tvAmount.textSize = 19f
        }
    }
}
