/*
 * Shows an order's installment schedule as a timeline. Each row gets a period label, the statement
 * date cut to its first ten characters, and the rent formatted by PriceUtils. The adapter keeps
 * its own copy of the list, filled by setData. onBindViewHolder passes the row index plus first
 * and last flags, so bind can label the first row and hide the timeline lines at the ends.
 */
package com.alronor.emotionvalue.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.order.OrderByStagesDto
import com.alronor.emotionvalue.utils.PriceUtils

class InstallmentAdapter : RecyclerView.Adapter<InstallmentAdapter.ViewHolder>() {

    /**
     * setData copies entries in here, so later changes to the caller's list do not show until
     * setData is called again.
     */
    private val installments = mutableListOf<OrderByStagesDto>()

    fun setData(data: List<OrderByStagesDto>) {
        installments.clear()
        installments.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_installment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For a one-item list both flags are true, and both lines are hidden.
        holder.bind(installments[position], position, position == 0, position == installments.size - 1)
    }

    override fun getItemCount(): Int = installments.size

    /**
     * The child views are looked up once per holder, so each bind only sets text and visibility.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvPeriodNumber: TextView = itemView.findViewById(R.id.tv_period_number)
        private val tvPeriodDate: TextView = itemView.findViewById(R.id.tv_period_date)
        private val tvPeriodAmount: TextView = itemView.findViewById(R.id.tv_period_amount)
        private val viewLine: View = itemView.findViewById(R.id.view_line)
        private val viewLineTop: View = itemView.findViewById(R.id.view_line_top)

        fun bind(installment: OrderByStagesDto, position: Int, isFirstItem: Boolean, isLastItem: Boolean) {
            // This expects a string of at least ten characters in yyyy-MM-dd form and keeps only
            // that date part; a null date shows as empty.
            val date = installment.statementDate?.substring(0, 10) ?: ""
            // A missing rent is shown as zero.
            val amount = installment.currentPeriodsRent ?: 0.0

            // 设置期数（首期单独显示"首期"）
            tvPeriodNumber.text = if (isFirstItem) "首期" else "第${position + 1}期"

            // 设置日期
            tvPeriodDate.text = date

            // 设置金额
            val formattedAmount = PriceUtils.formatSmartWithTwoDecimals(amount)
            tvPeriodAmount.text = "¥ $formattedAmount"

            // Hiding the top line on the first row and the bottom line on the last keeps the
            // timeline from running past its ends.
            viewLineTop.visibility = if (isFirstItem) View.INVISIBLE else View.VISIBLE
            viewLine.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE

        }
    }
}
