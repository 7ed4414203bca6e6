/*
 * Renders each RepaymentRecord as one node of a vertical timeline in item_repayment_record.
 * convert fills the period label, the shortened date and the amount texts. It then hides the
 * connector line above the first node and below the last. A status switch picks the dot, card and
 * tag drawables and the text colours, with statuses 0, 1, 3 and 4 sharing setPendingTextColors.
 * Because holders are reused, each handled status sets every visibility it touches.
 */
package com.alronor.emotionvalue.adapter.bill

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.bill.RepaymentRecord

class RepaymentRecordAdapter : BaseQuickAdapter<RepaymentRecord, BaseViewHolder>(R.layout.item_repayment_record) {

    override fun convert(holder: BaseViewHolder, item: RepaymentRecord) {
        // 期数只有一位时前面补 0（如：01、02、03...）
        val periodText = if (item.period.length == 1) {
            "0${item.period}"
        } else {
            item.period
        }
        // An empty period stays empty, so only the suffix shows. A period of two or more
        // characters, such as "12", is kept whole.
        holder.setText(R.id.tvPeriodLabel, "${periodText}期")

        // Only the date line is shortened. paymentTime below is shown exactly as received.
        val formattedTime = formatDate(item.time)
        holder.setText(R.id.tvDate, formattedTime)
        holder.setText(R.id.tvRecordAmount, item.amount)

        // 设置详细文字
        holder.setText(R.id.tvPayableAmount, "应付金额：${item.payableAmount}")
        holder.setText(R.id.tvActualAmount, "实付金额：${item.actualAmount}")
        holder.setText(R.id.tvPaymentTime, "支付时间：${item.paymentTime}")

        // These views are fetched up front because the status branches restyle them, changing
        // background, colour and visibility rather than only text.
        val vTopLine = holder.getView<View>(R.id.vTopLine)
        val vBottomLine = holder.getView<View>(R.id.vBottomLine)
        val vDot = holder.getView<View>(R.id.vDot)
        val tvOverdueTag = holder.getView<TextView>(R.id.tvOverdueTag)
        val llRecordCard = holder.getView<View>(R.id.llRecordCard)
        
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        val tvPeriodLabel = holder.getView<TextView>(R.id.tvPeriodLabel)
        val tvPayableAmount = holder.getView<TextView>(R.id.tvPayableAmount)
        val tvActualAmount = holder.getView<TextView>(R.id.tvActualAmount)
        val tvPaymentTime = holder.getView<TextView>(R.id.tvPaymentTime)

        // 首尾节点的线条隐藏逻辑
        if (item.isFirst) {
            // Both branches set visibility explicitly because a recycled holder keeps the previous
            // item's state. Setting only one side could leave a line hidden on a middle node.
            vTopLine.visibility = View.INVISIBLE
        } else {
            vTopLine.visibility = View.VISIBLE
        }

        if (item.isLast) {
            vBottomLine.visibility = View.INVISIBLE
        } else {
            vBottomLine.visibility = View.VISIBLE
        }

        // 按状态设置节点、卡片背景与文字配色
        when(item.status) {
            // Statuses 0 and 4 share the cyan dot, card and tag and the pending colours. They
            // differ only in whether the payment time is shown.
            0, 4 -> {
                vDot.setBackgroundResource(R.drawable.bg_timeline_dot_cyan)
                llRecordCard.setBackgroundResource(R.drawable.shape_bg_repay_card_cyan)
                
                setPendingTextColors(holder, tvDate, tvPeriodLabel, tvPayableAmount, tvActualAmount, tvPaymentTime)
                
                tvOverdueTag.visibility = View.VISIBLE
                // overdueDays is shown as given, with no formatting or unit added here.
                tvOverdueTag.text = item.overdueDays
                tvOverdueTag.setBackgroundResource(R.drawable.shape_tag_cyan)
                tvOverdueTag.setTextColor(Color.parseColor("#FFFFFF"))

                // 状态 0 不显示支付时间
                if (item.status == 0) {
                    tvPaymentTime.visibility = View.GONE
                } else {
                    tvPaymentTime.visibility = View.VISIBLE
                }
            }
            // Statuses 1 and 3 share the red dot, the overdue card and the red tag. Of the two,
            // only status 1 shows the payment time.
            1, 3 -> {
                vDot.setBackgroundResource(R.drawable.bg_timeline_dot_red)
                llRecordCard.setBackgroundResource(R.drawable.shape_bg_repay_card_overdue)
                
                setPendingTextColors(holder, tvDate, tvPeriodLabel, tvPayableAmount, tvActualAmount, tvPaymentTime)
                
                tvOverdueTag.visibility = View.VISIBLE
                tvOverdueTag.text = item.overdueDays
                tvOverdueTag.setBackgroundResource(R.drawable.shape_tag_red)
                tvOverdueTag.setTextColor(Color.parseColor("#FFFFFF"))

                // 状态 1 显示支付时间，状态 3 隐藏
                if (item.status == 1) {
                    tvPaymentTime.visibility = View.VISIBLE
                } else {
                    tvPaymentTime.visibility = View.GONE
                }
            }
            // Status 2 uses the grey dot, plain card and grey tag. Unlike the pending statuses,
            // its amount and both amount lines use the secondary colour, while the period label
            // stays primary.
            2 -> {
                vDot.setBackgroundResource(R.drawable.bg_timeline_dot_grey)
                llRecordCard.setBackgroundResource(R.drawable.shape_bg_repay_card)
                
                holder.setTextColor(R.id.tvRecordAmount, Color.parseColor(COLOR_TEXT_SECONDARY))
                tvDate.setTextColor(Color.parseColor(COLOR_TEXT_SECONDARY))
                tvPeriodLabel.setTextColor(Color.parseColor(COLOR_TEXT_PRIMARY))
                tvPayableAmount.setTextColor(Color.parseColor(COLOR_TEXT_SECONDARY))
                tvActualAmount.setTextColor(Color.parseColor(COLOR_TEXT_SECONDARY))
                // Both are made visible again because a holder last bound to status 0 or 3 may
                // have hidden the payment time.
                tvPaymentTime.visibility = View.VISIBLE
                tvOverdueTag.visibility = View.VISIBLE
                tvOverdueTag.text = item.overdueDays
                tvOverdueTag.setBackgroundResource(R.drawable.shape_tag_grey)
                tvOverdueTag.setTextColor(Color.parseColor(COLOR_TEXT_WHITE))
            }
        }

    }

    /**
     * 状态 0、1、3、4 共用的文字配色。
     */
    private fun setPendingTextColors(
        holder: BaseViewHolder,
        tvDate: TextView,
        tvPeriodLabel: TextView,
        tvPayableAmount: TextView,
        tvActualAmount: TextView,
        tvPaymentTime: TextView
    ) {
        // The period label and all three amount texts use the primary colour, and the date and
        // payment time use the secondary one. Each call parses the hex strings again.
        holder.setTextColor(R.id.tvRecordAmount, Color.parseColor(COLOR_TEXT_PRIMARY))
        tvDate.setTextColor(Color.parseColor(COLOR_TEXT_SECONDARY))
        tvPeriodLabel.setTextColor(Color.parseColor(COLOR_TEXT_PRIMARY))
        tvPayableAmount.setTextColor(Color.parseColor(COLOR_TEXT_PRIMARY))
        tvActualAmount.setTextColor(Color.parseColor(COLOR_TEXT_PRIMARY))
        tvPaymentTime.setTextColor(Color.parseColor(COLOR_TEXT_SECONDARY))
    }


    /**
     * 只保留前 10 个字符作为日期显示
     */
    private fun formatDate(rawDate: String): String {
        // A 19-character timestamp keeps its first 10 characters. Anything shorter, including an
        // empty string, is returned unchanged, so substring never runs past the end.
        return if (rawDate.length >= 10) {
            rawDate.substring(0, 10)
        } else {
            rawDate
        }
    }

    /**
     * These hex strings are passed to Color.parseColor and shared by the status 2 branch and
     * setPendingTextColors.
     */
    companion object {
        private const val COLOR_TEXT_PRIMARY = "#333333"
        private const val COLOR_TEXT_SECONDARY = "#999999"
        private const val COLOR_TEXT_WHITE = "#FFFFFF"
    }
}
