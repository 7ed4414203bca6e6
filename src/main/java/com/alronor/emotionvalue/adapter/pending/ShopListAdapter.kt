/*
 * Binds one shop row per ShopCreditItem, showing a circular logo, the shop name and a total-due
 * label built from fallback fields.
 */
package com.alronor.emotionvalue.adapter.pending

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.pending.ShopCreditItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * 待偿金额列表 - 店铺列表适配器
 */
class ShopListAdapter : BaseQuickAdapter<ShopCreditItem, BaseViewHolder>(R.layout.item_shop_list) {
    
    override fun convert(holder: BaseViewHolder, item: ShopCreditItem) {
        // 店铺Logo（圆形头像）
        val ivShopLogo = holder.getView<ImageView>(R.id.ivShopLogo)
        ImageLoaderUtil.getInstance().loadCircleImage(ivShopLogo, item.logo)
        
        // 店铺名称
        holder.setText(R.id.tvShopName, item.name ?: "")
        
        // 待付总计
        val totalAmount = item.totalRepayment ?: item.key ?: "0.00"
        // The total falls back from totalRepayment to key and then to "0.00", and it is shown
        // exactly as received, with no number formatting.
        holder.setText(R.id.tvTotalAmount, "待付总计：￥$totalAmount")
    }
}
