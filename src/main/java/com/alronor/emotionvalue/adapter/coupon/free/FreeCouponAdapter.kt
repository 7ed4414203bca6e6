/*
 * Binds coupon-center rows: each row is sized from the screen width and shows a background image,
 * an expiry line and a claim button whose label and enabled state come from the item's status.
 * Sizes are written in design units multiplied by wScale, which init computes once. Button taps go
 * to claimOnClickListener, which the host assigns; while it is null, taps do nothing.
 */
package com.alronor.emotionvalue.adapter.coupon.free

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.utils.StatusBarUtil
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.coupon.free.FreeCouponItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.DensityUtils

/**
 * 领券中心列表 Adapter
 */
class FreeCouponAdapter(val context: Context) :
    BaseQuickAdapter<FreeCouponItem, BaseViewHolder>(R.layout.item_free_conpon) {

    /**
     * Receives the bound item whenever that row's claim button is tapped.
     */
    var claimOnClickListener: ((FreeCouponItem) -> Unit)? = null

    var screenWidth = 0

    /**
     * Pixels per design unit: screenWidth divided by 686.
     */
    var wScale = 0f

    /**
     * Row height ratio, so 1000 px of width gives a 311 px row.
     */
    val hwScale = 0.31195337f

    init {
        val dm = DensityUtils.getDisplay(context)
        var statusBarHeight = 0
        if (context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        }
        // 40dp of side margin is removed, and in landscape the status bar height is added back.
        screenWidth = dm.widthPixels - DensityUtils.dip2px(40f) + statusBarHeight
        wScale = screenWidth / 686f
    }

    override fun convert(holder: BaseViewHolder, item: FreeCouponItem) {
        val rlParent = holder.getView<RelativeLayout>(R.id.rlParent)
        val ivPic = holder.getView<ImageView>(R.id.ivBackground)
        val tvExpire = holder.getView<TextView>(R.id.tvExpire)
        val tvClaim = holder.getView<Button>(R.id.btnStatus)

        val layoutParams = rlParent?.getLayoutParams()
        layoutParams?.height = (screenWidth * hwScale).toInt()
        rlParent?.setLayoutParams(layoutParams)

        if (ivPic != null) {
            ImageLoaderUtil.getInstance()
                .loadImage(ivPic, item.img)
        }

        // The cast throws a ClassCastException if the parent does not supply MarginLayoutParams.
        var layoutParams2: ViewGroup.MarginLayoutParams = tvExpire.layoutParams as ViewGroup.MarginLayoutParams
        // With wScale 1.5 the expiry text gets a 222 px left margin and a 33 px text size.
        layoutParams2.setMargins((148 * wScale).toInt(), 0, 0, 0)
        tvExpire.setLayoutParams(layoutParams2)
        tvExpire.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * wScale)

        layoutParams2 = tvClaim.layoutParams as ViewGroup.MarginLayoutParams
        // The button is placed by top and right margins; with wScale 1.5 it is 217 x 70 px, 211 px
        // from the top and 61 px from the right.
        layoutParams2.setMargins(0, (141 * wScale).toInt(), (41 * wScale).toInt(), 0)
        layoutParams2.height = (47 * wScale).toInt()
        layoutParams2.width = (145 * wScale).toInt()
        tvClaim.setLayoutParams(layoutParams2)
        tvClaim.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * wScale)

        // 有效期
        tvExpire.text = "有效期：${item.endTime}"
        // One specific title gets a different expiry color, and every other title uses the second
        // color.
        if (item.title == "古茗"){
            tvExpire.setTextColor(0xFFA1A4A6.toInt())
        }else{
            tvExpire.setTextColor(0xFF855955.toInt())
        }

        // The listener is replaced on each bind, so a recycled button reports the item it
        // currently shows.
        tvClaim.setOnClickListener {
            claimOnClickListener?.invoke(item)
        }

        // 领取状态
        when {
            (item.status == "VALID") -> {
                // Status matching is exact and case-sensitive: only "VALID" and lowercase
                // "claimed" are recognised, and any other value, including null, falls to the
                // sold-out branch.
                tvClaim.text = "待领取"
                tvClaim.setTextColor(Color.WHITE)
                tvClaim.isEnabled = true
            }
            (item.status == "claimed") -> {
                // Claimed coupons keep the button enabled, with a label from a string resource, so
                // taps still reach the listener.
                tvClaim.text = context.getString(R.string.check_cardcode)
                tvClaim.setTextColor(Color.WHITE)
                tvClaim.isEnabled = true
            }
            else -> {
                tvClaim.text = "已领完"
                tvClaim.setTextColor(-0x666667)
                // A disabled button dispatches no clicks, so the listener is never invoked for
                // these rows.
                tvClaim.isEnabled = false
            }
        }
    }
}
