/*
 * Shows the left-hand category list and styles rows in three tiers around selectedPosition: the
 * selected row, its two direct neighbours, and all other rows. setSelectedPosition stores the new
 * index and refreshes the old and new rows plus their neighbours. convert then restyles each
 * rebound row by comparing its adapter position with selectedPosition. The selected row gets a
 * white background and bold text, while neighbour rows and normal rows currently use the same
 * colors and weight.
 */
package com.alronor.emotionvalue.adapter.mall

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.mall.ClassifiedCategory

/**
 * 商城左侧分类适配器
 * 使用 BaseQuickAdapter 实现
 */
class CategoryLeftAdapter : BaseQuickAdapter<ClassifiedCategory, BaseViewHolder>(
    R.layout.item_category_left
) {

    /**
     * Starts at 0, so the first row is styled as selected before any call to setSelectedPosition.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        // 选中项上下的item都改变颜色
        notifyItemChanged(oldPosition)    // 原位置
        notifyItemChanged(position)       // 新位置
        // Neighbour refreshes stay within 0 until data.size. For example, with 5 items, moving
        // from 0 to 3 refreshes rows 0, 3, 1, 2 and 4, and skips -1.
        if (oldPosition > 0) {
            notifyItemChanged(oldPosition - 1)  // 上一项
        }
        if (oldPosition < data.size - 1) {
            notifyItemChanged(oldPosition + 1)  // 下一项
        }
        if (position > 0) {
            notifyItemChanged(position - 1)  // 上一项
        }
        if (position < data.size - 1) {
            notifyItemChanged(position + 1)  // 下一项
        }
    }

    override fun convert(holder: BaseViewHolder, item: ClassifiedCategory) {
        // holder.getView<T>() 内部已缓存，无需重复缓存
        val tvCategoryName = holder.getView<TextView>(R.id.tvCategoryName)
        tvCategoryName.text = item.name
        
        // 设置选中状态
        if (holder.adapterPosition == selectedPosition) {
            // 选中项
            holder.itemView.setBackgroundColor(android.graphics.Color.WHITE)
            tvCategoryName.setTextColor(android.graphics.Color.parseColor("#333333"))
            // isFakeBoldText is set in every branch because a recycled view keeps the paint flag
            // from its previous bind.
            tvCategoryName.paint.isFakeBoldText = true
        } else if (holder.adapterPosition == selectedPosition - 1 || 
                   holder.adapterPosition == selectedPosition + 1) {
            // 选中项的上一项和下一项
            holder.itemView.setBackgroundColor(android.graphics.Color.parseColor("#F6F8F7"))
            tvCategoryName.setTextColor(android.graphics.Color.parseColor("#666666"))
            tvCategoryName.paint.isFakeBoldText = false
        } else {
            // 普通项
            holder.itemView.setBackgroundColor(android.graphics.Color.parseColor("#F6F8F7"))
            tvCategoryName.setTextColor(android.graphics.Color.parseColor("#666666"))
            tvCategoryName.paint.isFakeBoldText = false
        }
    }
}
