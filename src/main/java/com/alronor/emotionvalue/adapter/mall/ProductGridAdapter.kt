/*
 * Binds each product in a nested grid to an image cell and its name, using product_default_img as
 * both fallback drawables for the image. Every bind also reapplies the touch-scale effect. No
 * click handling is set here: ProductGridParentAdapter, which creates each instance, attaches the
 * item click listener.
 */
package com.alronor.emotionvalue.adapter.mall

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.mall.ClassifiedProduct
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.AnimationUtils

/**
 * 商品Grid适配器（嵌套在父级适配器中）
 * 使用 BaseQuickAdapter 实现
 */
class ProductGridAdapter : BaseQuickAdapter<ClassifiedProduct, BaseViewHolder>(
    R.layout.item_product_grid
) {

    override fun convert(holder: BaseViewHolder, item: ClassifiedProduct) {
        // holder.getView<T>() 内部已缓存，无需重复缓存
        val ivProductImage = holder.getView<ImageView>(R.id.ivProductImage)
        val tvProductName = holder.getView<TextView>(R.id.tvProductName)

        // 商品图片
        ImageLoaderUtil.instance.loadImage(ivProductImage, item.image,
            R.drawable.product_default_img, R.drawable.product_default_img)

        // 商品名称
        tvProductName.text = item.name
        
        // 应用触摸动画效果
        AnimationUtils.applyTouchScale(holder.itemView)
    }
}
