/*
 * Lists payment channels, collapsed to the first two rows unless isOpen is set through setOpen,
 * which redraws the list. Each row shows the channel icon and its byname in both the name and
 * description views. A pair of hollow and filled icons swaps according to the item's isSelected
 * flag.
 */
package com.alronor.emotionvalue.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.payment.PayChannelItem
import kotlin.jvm.JvmField

class PaymentMethodAdapter(data: List<PayChannelItem>) :
    BaseQuickAdapter<PayChannelItem, BaseViewHolder>(R.layout.item_payment_method, data) {

    /**
     * Exposed as a plain field so Java code can read and write it directly; writing it that way
     * does not refresh the list, unlike setOpen.
     */
    @JvmField
    var isOpen: Boolean = false

    override fun getItemCount(): Int {
        // The list collapses only when there are more than two items; with two or fewer, or when
        // open, the library's own count applies.
        return if (!isOpen && (data != null && data.size > 2)) {
            2
        } else {
            super.getItemCount()
        }
    }

    fun setOpen(isOpen: Boolean) {
        this.isOpen = isOpen
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PayChannelItem) {
        // 图标
        val icon = holder.getView<ImageView>(R.id.ivPaymentIcon)
        // With no remote URL the local icon is loaded directly; otherwise the same icon serves as
        // the placeholder while loading and as the fallback on error.
        if (item.imgUrl.isNullOrEmpty()) {
            Glide.with(icon).load(item.icon).into(icon)
        } else {
            Glide.with(icon)
                .load(item.imgUrl)
                .placeholder(item.icon)
                .error(item.icon)
                .into(icon)
        }

        // 名称
        holder.getView<TextView>(R.id.tvPaymentName).text = item.byname ?: ""

        // 描述
        holder.getView<TextView>(R.id.tvPaymentDesc).text = item.byname ?: ""

        // 未选中(空心)图标
        holder.getView<ImageView>(R.id.ivUnselectedIcon).visibility =
            if (item.isSelected) View.GONE else View.VISIBLE

        // 选中(实心)图标
        holder.getView<ImageView>(R.id.ivSelectedIcon).visibility =
            if (item.isSelected) View.VISIBLE else View.GONE
    }
}
