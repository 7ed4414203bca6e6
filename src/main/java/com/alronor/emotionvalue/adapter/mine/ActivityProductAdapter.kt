/*
 * Binds each points-redeemable product row by loading its main image, showing its name, a
 * struck-through original points price and a discount points price. The discount price view is
 * registered for child-click dispatch, so the owner of the adapter receives taps on it through the
 * base adapter's child-click listener. A null name becomes empty text, and a null price becomes 0.
 */
package com.alronor.emotionvalue.adapter.mine

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.points.IntegralProduct
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * 活动商品适配器
 */
class ActivityProductAdapter : BaseQuickAdapter<IntegralProduct, BaseViewHolder>(R.layout.item_activity_product) {

    override fun convert(holder: BaseViewHolder, item: IntegralProduct) {
        val ivProduct = holder.getView<ImageView>(R.id.ivProduct)
        val tvProductName = holder.getView<TextView>(R.id.tvProductName)
        val tvOriginalPrice = holder.getView<TextView>(R.id.tvOriginalPrice)
        val tvDiscountPrice = holder.getView<TextView>(R.id.tvDiscountPrice)

        // 加载商品图片
        ImageLoaderUtil.getInstance().loadImage(ivProduct, item.mainImg)

        // 商品名称
        tvProductName.text = item.productName ?: ""

        // 原价
        val originalPrice = item.integralNum ?: 0
        tvOriginalPrice.text = "${originalPrice}积分"
        // The OR adds strikethrough while keeping the view's other paint flags, and it is
        // re-applied on every bind.
        tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // 折扣价
        val discountPrice = item.discountPrice ?: 0
        // A null discountPrice falls back to 0, so the label still shows a number followed by the
        // points suffix.
        tvDiscountPrice.text = "${discountPrice}积分"

        // 折扣价的点击通过子 view 点击监听对外传递
        holder.addOnClickListener(R.id.tvDiscountPrice)
    }
}
