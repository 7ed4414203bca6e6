/*
 * Binds order-status entries to item_order_status rows with an icon, a label and a count badge,
 * and forwards row taps to the onItemClick callback passed to the constructor.
 */
package com.alronor.emotionvalue.adapter.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.mine.OrderStatusItem

class OrderStatusAdapter(private val onItemClick: (OrderStatusItem) -> Unit) : BaseQuickAdapter<OrderStatusItem, BaseViewHolder>(R.layout.item_order_status) {

    override fun convert(holder: BaseViewHolder, item: OrderStatusItem) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvText = holder.getView<TextView>(R.id.tvText)
        val tvBadge = holder.getView<TextView>(R.id.tvBadge)

        ivIcon.setImageResource(item.iconRes)
        tvText.text = item.text

        // Counts of zero or less hide the badge, and counts above 99 show "99+", so 150 displays
        // as "99+".
        if (item.count > 0) {
            tvBadge.visibility = View.VISIBLE
            tvBadge.text = if (item.count > 99) "99+" else item.count.toString()
        } else {
            tvBadge.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }
}
