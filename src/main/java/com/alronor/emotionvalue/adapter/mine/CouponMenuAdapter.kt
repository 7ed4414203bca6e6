/*
 * Binds each coupon menu entry by putting its icon resource and title into the row; the adapter
 * keeps no state and handles no clicks.
 */
package com.alronor.emotionvalue.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.mine.CouponMenuItem

class CouponMenuAdapter : BaseQuickAdapter<CouponMenuItem, BaseViewHolder>(R.layout.item_coupon_menu) {

    override fun convert(helper: BaseViewHolder, item: CouponMenuItem) {
        helper.setImageResource(R.id.ivIcon, item.iconRes)
        helper.setText(R.id.tvTitle, item.title)
    }
}
