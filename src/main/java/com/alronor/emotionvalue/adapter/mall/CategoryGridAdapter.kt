/*
 * Binds each category into an icon cell and a name label. The icon is loaded through
 * ImageLoaderUtil with product_default_img passed as both fallback drawables, so a missing or
 * broken icon shows the product default image. Every bind also reapplies the touch-scale effect to
 * the whole cell.
 */
package com.alronor.emotionvalue.adapter.mall

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.home.CategoryItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.AnimationUtils

/**
 * 分类Grid适配器
 * 使用 BaseQuickAdapter 实现
 */
class CategoryGridAdapter : BaseQuickAdapter<CategoryItem, BaseViewHolder>(
    R.layout.item_category_icon
) {

    override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        // holder.getView<T>() 内部已缓存，无需重复缓存
        val ivIcon = holder.getView<ImageView>(R.id.iv_category_icon)
        val tvName = holder.getView<TextView>(R.id.tv_category_name)

        ImageLoaderUtil.instance.loadImage(ivIcon, item.icon,
            R.drawable.product_default_img, R.drawable.product_default_img)

        tvName.text = item.name

        // 应用触摸动画效果
        AnimationUtils.applyTouchScale(holder.itemView)
    }
}
