/*
 * Renders one installment card per StageItem on a vertical timeline inside an order row. convert
 * first maps the numeric status to one of three type strings, and that type then decides every
 * color, dot image, label, card background and whether the pay time shows. Amounts come from
 * fallback chains of fields and are formatted to two decimals. The row's adapter position decides
 * which timeline connectors are hidden, so the line starts at the first card and ends at the last.
 */
package com.alronor.emotionvalue.adapter.pending

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.pending.StageItem

/**
 * 分期列表适配器（作为 PendingOrderAdapter 的子 RecyclerView 使用）
 */
class StageAdapter : BaseQuickAdapter<StageItem, BaseViewHolder>(R.layout.item_stage) {
    
    /**
     * 获取阶段状态类型（只看 status 字段）
     * @param stage 阶段数据
     * @return 状态类型：'paid', 'pending', 'overdue'
     */
    private fun getStageStatusType(stage: StageItem): String {
        // A missing or non-integer status becomes 0, which lands in the else branch as "pending".
        val statusValue = stage.status?.toIntOrNull() ?: 0
        // Codes 1 and 8 are pending, 2 and 3 are paid, 4 and 9 are overdue, and any other code
        // counts as pending.
        return when (statusValue) {
            1 -> "pending"  // 待付款
            2, 3 -> "paid"  // 已还清
            4 -> "overdue"  // 逾期
            8 -> "pending"  // 待付款
            9 -> "overdue"  // 逾期
            else -> "pending"   // 默认待付款
        }
    }
    
    /**
     * 获取阶段状态文本
     * @param statusType 状态类型
     * @return 状态文本
     */
    private fun getStageStatusText(statusType: String): String {
        return when (statusType) {
            "paid" -> "已支付"
            "overdue" -> "逾期待支付"
            else -> "待支付"
        }
    }
    
    /**
     * 获取阶段应付金额
     * @param stage 阶段数据
     * @return 格式化的应付金额字符串
     */
    private fun getStageShouldAmount(stage: StageItem): String {
        // Each step moves on when its string is null or does not parse, so a non-numeric
        // currentPeriodsRentContent still falls through to currentPeriodsRent. If nothing usable
        // is found, the result is 0.00.
        val amount = stage.currentPeriodsRentContent?.toDoubleOrNull()
            ?: stage.currentPeriodsRent
            ?: stage.shouldPayAmount?.toDoubleOrNull()
            ?: stage.payableAmount?.toDoubleOrNull()
            ?: 0.0
        // For example, 12.5 becomes "12.50".
        return String.format("%.2f", amount)
    }
    
    /**
     * 获取阶段实付金额（取第一个非空字段再解析）
     * @param stage 阶段数据
     * @return 格式化的实付金额字符串
     */
    private fun getStagePaidAmount(stage: StageItem): String {
        // Unlike the amount due, this takes the first non-null string and only then parses it. A
        // non-null but non-numeric actualPayAmount such as "abc" therefore gives 0.00 without
        // trying the later fields.
        val amount = (stage.actualPayAmount
            ?: stage.realPayAmount
            ?: stage.paidAmount
            ?: stage.currentPeriodsActualPay
            ?: "0").toDoubleOrNull()
            ?: 0.0
        return String.format("%.2f", amount)
    }
    
    /**
     * 格式化发行日期
     * @param dateStr 日期字符串
     * @return 格式化后的日期字符串（MM-DD）
     */
    private fun formatIssueDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return ""
        // 取前 10 位日期部分，完整时去掉年份
        val datePart = dateStr.substring(0, minOf(10, dateStr.length))
        return if (datePart.length >= 10) {
            datePart.substring(5)
        } else {
            datePart
        }
    }
    
    override fun convert(holder: BaseViewHolder, item: StageItem) {
        // The position is compared with data.size - 1 below to find the last card.
        val position = holder.adapterPosition
        val statusType = getStageStatusType(item)

        // 期数
        val periodText = "${item.currentPeriods}期"
        holder.setText(R.id.tvPeriod, periodText)
        // 发行日期
        val issueDate = formatIssueDate(item.payTime)
        holder.setText(R.id.tvIssueDate, issueDate)
        
        // 设置左侧期数和发行日期的颜色
        // 已支付时使用灰色，否则使用深灰色
        val periodColor = if (statusType == "paid") {
            mContext.resources.getColor(R.color.c_999999)
        } else {
            mContext.resources.getColor(R.color.c_333333)
        }
        holder.setTextColor(R.id.tvPeriod, periodColor)
        
        val dateColor = if (statusType == "paid") {
            mContext.resources.getColor(R.color.c_999999)
        } else {
            mContext.resources.getColor(R.color.c_666666)
        }
        holder.setTextColor(R.id.tvIssueDate, dateColor)

        // 时间轴圆点 - 根据状态设置不同样式
        val ivTimelineDot = holder.getView<ImageView>(R.id.ivTimelineDot)
        when (statusType) {
            "paid" -> {
                ivTimelineDot.setImageResource(R.drawable.dot_paid)
            }
            "overdue" -> {
                ivTimelineDot.setImageResource(R.drawable.dot_overdue)
            }
            else -> {
                ivTimelineDot.setImageResource(R.drawable.dot_pending)
            }
        }

        // 处理时间轴线连接（使用 visibility 而不是 height）
        // 第一个卡片的上线隐藏，最后一个卡片的下线不显示
        val vTimelineTop = holder.getView<View>(R.id.vTimelineTop)
        val vTimelineBottom = holder.getView<View>(R.id.vTimelineBottom)
        // When there is a single stage, it is both first and last, so both connectors are hidden.
        vTimelineTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        vTimelineBottom.visibility = if (position == data.size - 1) View.INVISIBLE else View.VISIBLE

        // 金额显示 - 两个值：应付金额和实付金额
        val shouldAmount = getStageShouldAmount(item)
        val paidAmount = getStagePaidAmount(item)
        
        // 右侧主要金额显示（使用应付金额）
        holder.setText(R.id.tvAmount, "￥$shouldAmount")
        
        // 左侧显示两个值：应付金额和实付金额
        holder.setText(R.id.tvShouldAmount, "应付金额: $shouldAmount")
        holder.setText(R.id.tvPaidAmount, "实付金额: $paidAmount")
        
        // 应付金额颜色：已支付时使用灰色，否则使用深灰色
        val shouldAmountColor = if (statusType == "paid") {
            mContext.resources.getColor(R.color.c_999999)
        } else {
            mContext.resources.getColor(R.color.c_333333)
        }
        holder.setTextColor(R.id.tvAmount, shouldAmountColor)
        
        // 应付金额和实付金额的颜色
        holder.setTextColor(R.id.tvShouldAmount, 
            if (statusType == "paid") mContext.resources.getColor(R.color.c_999999) 
            else mContext.resources.getColor(R.color.c_666666))
        holder.setTextColor(R.id.tvPaidAmount, 
            if (statusType == "paid") mContext.resources.getColor(R.color.c_999999) 
            else mContext.resources.getColor(R.color.c_666666))

        // 状态标签
        val statusText = getStageStatusText(statusType)
        holder.setText(R.id.tvStatus, statusText)
        
        // 设置状态背景和文字颜色
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        // Each status type sets its own background and text color together, so a reused label
        // never keeps the previous row's style.
        when (statusType) {
            "paid" -> {
                tvStatus.setBackgroundResource(R.drawable.bg_status_paid)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.c_00c2c2))
            }
            "overdue" -> {
                tvStatus.setBackgroundResource(R.drawable.bg_status_overdue)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.red))
            }
            else -> {
                tvStatus.setBackgroundResource(R.drawable.bg_status_pending)
                tvStatus.setTextColor(mContext.resources.getColor(R.color.c_ff9800))
            }
        }
        
        // 设置卡片背景样式（逾期时使用逾期背景）
        val llCard = holder.getView<LinearLayout>(R.id.llStageCard)
        // Only overdue cards get the alert background; paid and pending cards share the normal
        // one.
        if (statusType == "overdue") {
            llCard.setBackgroundResource(R.drawable.bg_stage_card_overdue)
        } else {
            llCard.setBackgroundResource(R.drawable.bg_stage_card_normal)
        }
        
        // 支付时间显示：非待支付且有支付时间时显示
        val tvPayTime = holder.getView<TextView>(R.id.tvPayTime)
        // The pay time appears for paid or overdue stages with a non-empty payTime and shows the
        // full string, not the shortened issue date. Pending stages always hide it.
        if (statusType != "pending" && !item.payTime.isNullOrEmpty()) {
            tvPayTime.text = "支付时间: ${item.payTime}"
            tvPayTime.visibility = View.VISIBLE
        } else {
            tvPayTime.visibility = View.GONE
        }
    }
}
