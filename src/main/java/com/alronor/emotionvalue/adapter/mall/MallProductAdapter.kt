/*
 * Binds each product card with its image, its name, a price line and a like count; a null
 * salesVolume shows as 0. Tapping a card with a non-null itemId opens the product detail screen.
 * The combined-price block is always hidden and the normal price block always shown. Which price
 * fills the normal block depends on AppConfigManager.shouldShowReputation and the product's
 * buyoutSend value. Every bind also reapplies the touch-scale effect.
 */
package com.alronor.emotionvalue.adapter.mall

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.ProductDetailActivity
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.utils.AnimationUtils
import com.alronor.emotionvalue.utils.PriceUtils

/**
 * 商城商品列表适配器
 * 使用 BaseQuickAdapter 实现
 */
class MallProductAdapter : BaseQuickAdapter<ProductItem, BaseViewHolder>(
    R.layout.item_mall_product
) {

    init {
        // 设置点击事件
        setOnItemClickListener { _, _, position ->
            val product = getItem(position)
            // Taps on a position with no item, or on an item whose itemId is null, do nothing.
            product?.itemId?.let { itemId ->
                ProductDetailActivity.open(mContext, itemId)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProductItem) {
        // holder.getView<T>() 内部已缓存，无需重复缓存
        val ivProductImage = holder.getView<ImageView>(R.id.iv_product_image)
        val tvProductName = holder.getView<TextView>(R.id.tv_product_name)
        val llZuhePrice = holder.getView<LinearLayout>(R.id.ll_zuhe_price)
        val llNormalPrice = holder.getView<LinearLayout>(R.id.ll_normal_price)
        val tvHjPrice = holder.getView<TextView>(R.id.tv_hj_price)
        val tvZh1Price = holder.getView<TextView>(R.id.tv_zh1_price)
        val tvZh2Price = holder.getView<TextView>(R.id.tv_zh2_price)
        val tvMinPriceZuhe = holder.getView<TextView>(R.id.tv_min_price_zuhe)
        val tvMinPrice = holder.getView<TextView>(R.id.tv_min_price)
        val tvPriceEnd = holder.getView<TextView>(R.id.tv_price_end)
        val tvSalesVolume = holder.getView<TextView>(R.id.tv_sales_volume)

        // 商品图片
        ImageLoaderUtil.instance.loadImage(ivProductImage, item.image,
            R.drawable.product_default_img, R.drawable.product_default_img)

        // 商品名称
        tvProductName.text = item.name ?: ""

        // 显示正常价格
        llZuhePrice.visibility = View.GONE
        llNormalPrice.visibility = View.VISIBLE
        // The price is chosen in three cases. With reputation shown and buyoutSend 2, costPrice
        // appears without the suffix. With reputation shown and any other buyoutSend, minPrice
        // appears with the suffix view. With reputation hidden, costPrice appears without the
        // suffix. The suffix visibility is set in every case so a recycled card does not keep the
        // old state.
        if (AppConfigManager.shouldShowReputation()) {
            // 根据 buyoutSend 决定显示逻辑
            if (item.buyoutSend == 2) {
                // buyoutSend == 2: 显示 costPrice，隐藏 "起"
                tvMinPrice.text = PriceUtils.format(item.costPrice)
                tvPriceEnd.visibility = View.GONE
            } else {
                // buyoutSend != 2: 显示 minPrice 和 "起"
                tvMinPrice.text = PriceUtils.format(item.minPrice)
                tvPriceEnd.visibility = View.VISIBLE
            }
        } else {
            // 不展示声望，简化价格展示
            tvMinPrice.text = PriceUtils.format(item.costPrice)
            tvPriceEnd.visibility = View.GONE
        }

        // 销售量
        tvSalesVolume.visibility = View.VISIBLE
        // 显示销售量
        tvSalesVolume.text = (item.salesVolume ?: "0") + "人喜欢"

        // 应用触摸动画效果
        AnimationUtils.applyTouchScale(holder.itemView)
    }
}
