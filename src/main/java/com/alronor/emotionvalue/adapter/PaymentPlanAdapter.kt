/*
 * Shows a payment plan's stages. Each row gets a period label from its position, the statement
 * date reduced to yyyy-MM-dd, and the rent formatted by PriceUtils behind a ¥ sign.
 */
package com.alronor.emotionvalue.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.order.OrderStage
import com.alronor.emotionvalue.utils.PriceUtils
import java.text.SimpleDateFormat
import java.util.Locale

class PaymentPlanAdapter : BaseQuickAdapter<OrderStage, BaseViewHolder>(R.layout.item_payment_plan) {

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" pattern and keeps only the date. Null or empty input gives
     * an empty string, and input that fails to parse is returned unchanged. New formatters are
     * created on each call.
     */
    private fun formatDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return ""
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = inputFormat.parse(dateStr)
            outputFormat.format(date ?: return dateStr)
        } catch (e: Exception) {
            dateStr
        }
    }

    override fun convert(helper: BaseViewHolder, item: OrderStage) {
        val position = helper.layoutPosition

        // Position 0 reads 首期, and position 2 reads 第3期.
        val periodText = if (position == 0) "首期" else "第${position + 1}期"
        helper.setText(R.id.tvPeriod, periodText)

        val dateText = formatDate(item.statementDate)
        helper.setText(R.id.tvDate, dateText)

        // A null rent is formatted as zero.
        val amount = item.currentPeriodsRent ?: 0.0
        val amountText = PriceUtils.formatSmartWithTwoDecimals(amount)
        helper.setText(R.id.tvAmount, "¥$amountText")
    }
}
