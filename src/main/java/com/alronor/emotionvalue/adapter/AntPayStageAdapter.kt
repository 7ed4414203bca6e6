/*
 * Renders the stages of an installment pay plan as a vertical timeline and tracks one selected
 * stage. Each status string is parsed to a code: 1 is pending, 4 is overdue, and anything else is
 * styled as paid. getFirstPendingPosition finds the open stage with the lowest period number, and
 * only that row can be selected. The host moves the selection with setSelectedPosition, which
 * rebinds the old and new rows, and reads it back with getSelectedItem.
 */
package com.alronor.emotionvalue.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.pending.AntPayStageItem

class AntPayStageAdapter : BaseQuickAdapter<AntPayStageItem, BaseViewHolder>(
    R.layout.item_ant_pay_stage
) {

    /**
     * Index into data of the selected row, or -1 when nothing is selected.
     */
    private var selectedPosition = -1

    /**
     * 只有第一个未支付/逾期期才能被点击选择
     */
    private fun isItemSelectable(item: AntPayStageItem, position: Int): Boolean {
        // A missing or non-numeric status becomes 0, so the row is not selectable.
        val status = item.status?.toIntOrNull() ?: 0
        if (status != 1 && status != 4) return false
        // The whole list is rescanned each time a row is bound.
        return position == getFirstPendingPosition()
    }

    private fun getStatusType(item: AntPayStageItem): String {
        // Only codes 1 and 4 count as open, so 0 from unparsable text is shown as paid.
        return when (item.status?.toIntOrNull() ?: 0) {
            1 -> "pending"
            4 -> "overdue"
            else -> "paid"
        }
    }

    /**
     * Returns the index of the open stage with the smallest currentPeriods, or -1 if no stage is
     * open. For example, periods 3 (paid), 5 (pending) and 4 (overdue) give index 2. The
     * comparison is strict, so on a tie the earlier index wins. A null period becomes
     * Int.MAX_VALUE, which is never less than the starting minimum, so that item is never chosen.
     */
    fun getFirstPendingPosition(): Int {
        var result = -1
        var minPeriod = Int.MAX_VALUE
        data.forEachIndexed { index, item ->
            val status = item.status?.toIntOrNull() ?: 0
            if (status == 1 || status == 4) {
                val period = item.currentPeriods ?: Int.MAX_VALUE
                if (period < minPeriod) {
                    minPeriod = period
                    result = index
                }
            }
        }
        return result
    }

    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        // Both rows are rebound so the old dot clears and the new one fills; the position passed
        // in is not range-checked.
        if (oldPosition != -1) notifyItemChanged(oldPosition)
        if (selectedPosition != -1) notifyItemChanged(selectedPosition)
    }

    /**
     * Returns null when nothing is selected or when the stored index no longer falls inside data.
     */
    fun getSelectedItem(): AntPayStageItem? =
        if (selectedPosition in data.indices) data[selectedPosition] else null

    override fun convert(holder: BaseViewHolder, item: AntPayStageItem) {
        val position = holder.adapterPosition
        val period = item.currentPeriods ?: 0
        // The text amount is preferred, then the numeric rent, then 0; a value that does not parse
        // as a number is shown as 0.00.
        val amount = (item.currentPeriodsRentContent ?: item.currentPeriodsRent?.toString() ?: 0).toString().toDoubleOrNull() ?: 0.0
        val statusType = getStatusType(item)

        // 期数
        holder.setText(R.id.tvPeriod, "第${period}笔")
        // 金额
        holder.setText(R.id.tvAmount, "¥ ${String.format("%.2f", amount)}")
        // 状态标签文案
        holder.setText(
            R.id.tvStatus, when (statusType) {
                "paid" -> "已支付"
                "overdue" -> "逾期待支付"
                else -> "待支付"
            }
        )
        // 状态标签背景
        holder.setBackgroundRes(
            R.id.tvStatus, when (statusType) {
                "paid" -> R.drawable.bg_ant_pay_status_paid
                "overdue" -> R.drawable.bg_ant_pay_status_overdue
                else -> R.drawable.bg_ant_pay_status_pending
            }
        )
        // 金额框背景
        val amountBox = holder.getView<LinearLayout>(R.id.llAmountBox)
        amountBox.setBackgroundResource(
            when (statusType) {
                "paid" -> R.drawable.bg_ant_pay_amount_paid
                "overdue" -> R.drawable.bg_ant_pay_amount_overdue
                else -> R.drawable.bg_ant_pay_amount_pending
            }
        )
        // 时间轴节点圆点
        val ivDot = holder.getView<ImageView>(R.id.ivTimelineDot)
        ivDot.setImageResource(
            when (statusType) {
                "paid" -> R.drawable.dot_paid
                "overdue" -> R.drawable.dot_overdue
                else -> R.drawable.dot_pending
            }
        )
        // 时间轴线：第一项隐藏上线，最后一项隐藏下线
        val vTop = holder.getView<View>(R.id.vTimelineTop)
        val vBottom = holder.getView<View>(R.id.vTimelineBottom)
        vTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // When the list has only one item, both timeline lines are hidden.
        vBottom.visibility = if (position == data.size - 1) View.INVISIBLE else View.VISIBLE

        // 选中圆点 + 禁用状态
        val ivSelectDot = holder.getView<ImageView>(R.id.ivSelectDot)
        val selectable = isItemSelectable(item, position)
        // The dot shows as filled only if the row is also selectable, so a selection left on a row
        // that is no longer the first open stage is drawn empty.
        ivSelectDot.isSelected = (position == selectedPosition && selectable)
        ivSelectDot.isEnabled = selectable

        // 已支付项整体稍微淡化
        val itemView = holder.itemView
        val alpha = if (statusType == "paid") 0.55f else 1.0f
        itemView.alpha = alpha
    }
}
