/*
 * Binds each ShopForLimitItem to a row showing its logo, name and remaining credit, and passes the
 * item to the caller's onIncreaseClick lambda when its increase-quota button is tapped.
 */
package com.alronor.emotionvalue.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.ShopForLimitItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

class ShopForLimitAdapter(
    private val onIncreaseClick: (ShopForLimitItem) -> Unit
) : BaseQuickAdapter<ShopForLimitItem, BaseViewHolder>(R.layout.item_shop_for_limit) {

    override fun convert(holder: BaseViewHolder, item: ShopForLimitItem) {
        ImageLoaderUtil.getInstance().loadImage(holder.getView(R.id.ivShopIcon), item.logo)
        holder.setText(R.id.tvShopName, item.name ?: "")
        // A null name shows as empty text and a null credit as "0.00", so a recycled row never
        // keeps the previous shop's text.
        holder.setText(R.id.tvQuotaAmount, item.remainingCredit ?: "0.00")
        
        holder.getView<View>(R.id.btnIncreaseQuota).setOnClickListener {
            onIncreaseClick(item)
        }
    }
}
