/*
 * Binds a grid of badges by choosing the icon URL from the unlock status and styling a status
 * label for statuses 0, 1 and 2. Taps on the whole row and on the status label both go to
 * onBadgeClick with the item and its current adapter position. The callback is a nullable property
 * the owner assigns; while it is unset, taps do nothing.
 */
package com.alronor.emotionvalue.adapter.mine

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.badge.BadgeItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * 勋章项适配器
 */
class BadgeItemAdapter : BaseQuickAdapter<BadgeItem, BaseViewHolder>(R.layout.item_badge) {

    /**
     * The listeners read this property when a tap happens, not when the row is bound, so assigning
     * it after rows are shown still takes effect.
     */
    var onBadgeClick: ((BadgeItem, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: BadgeItem) {
        // 根据解锁状态选择显示的图标
        // 2-已获得：优先显示badgeColorIcon，如果badgeColorIcon为空则显示badgeIcon
        // 0-未解锁、1-待解锁：显示badgeIcon
        val iconUrl = if (item.unlockStatus == 2) {
            // 已获得：优先使用badgeColorIcon，如果为空则使用badgeIcon
            item.badgeColorIcon?.takeIf { it.isNotEmpty() } ?: item.badgeIcon
        } else {
            // 未解锁和待解锁：使用badgeIcon
            item.badgeIcon
        }

        // 加载勋章图片
        ImageLoaderUtil.getInstance().loadImage(
            helper.getView<ImageView>(R.id.ivBadgeImage),
            iconUrl
        )

        // 设置状态
        val tvStatus = helper.getView<TextView>(R.id.tvBadgeStatus)
        // An unlockStatus other than 0, 1 or 2 matches no branch, so the label keeps whatever
        // text, color and background a recycled holder last had.
        when (item.unlockStatus) {
            0 -> {
                tvStatus.text = "未解锁"
                tvStatus.setTextColor(0xFFCFEEEE.toInt())
                tvStatus.setBackgroundResource(R.drawable.bg_badge_status_default)
            }
            // Statuses 0 and 1 share the same color and background and differ only in label text.
            1 -> {
                tvStatus.text = "待解锁"
                tvStatus.setTextColor(0xFFCFEEEE.toInt())
                tvStatus.setBackgroundResource(R.drawable.bg_badge_status_default)
            }
            2 -> {
                tvStatus.text = "已获得"
                tvStatus.setTextColor(0xFFFFFFFF.toInt())
                tvStatus.setBackgroundResource(R.drawable.bg_badge_status_claimed)
            }
        }

        // 设置点击事件
        helper.itemView.setOnClickListener {
            // adapterPosition is read at tap time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION (-1) while the item is being removed.
            onBadgeClick?.invoke(item, helper.adapterPosition)
        }

        // A clickable label takes taps on itself, so it invokes the same callback to make a tap on
        // it act like a tap anywhere else on the row.
        tvStatus.setOnClickListener {
            onBadgeClick?.invoke(item, helper.adapterPosition)
        }
    }
}
