/*
 * Binds each customer service entry's title, subtitle and icon resource, and colors the title with
 * the item's own titleColor.
 */
package com.alronor.emotionvalue.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.mine.CustomerServiceItem

class CustomerServiceAdapter : BaseQuickAdapter<CustomerServiceItem, BaseViewHolder>(R.layout.item_customer_service) {

    override fun convert(holder: BaseViewHolder, item: CustomerServiceItem) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubtitle, item.subtitle)
        holder.setImageResource(R.id.ivIcon, item.iconRes)
        // titleColor is passed to setTextColor as a color value, not as a color resource id.
        holder.setTextColor(R.id.tvTitle, item.titleColor)
    }
}
