/*
 * Binds coupon groups to item_my_coupon rows, showing only the first coupon of each group and
 * sizing the card from the screen width. The constructor measures the usable width once and
 * derives wScale from it. convert then uses screenWidth for the card height and wScale for the
 * count badge, so both follow the same width. formatDate and getUsageCondition supply the validity
 * and condition texts that convert writes.
 */
package com.alronor.emotionvalue.adapter.mine

import android.content.Context
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.utils.StatusBarUtil
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.coupon.CouponGroup
import com.alronor.emotionvalue.bean.coupon.CouponItem
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.utils.PriceUtils

/**
 * 我的优惠券 - RecyclerView 分组适配器
 *
 * 卡片尺寸按屏幕宽度缩放：
 *   scale = screenWidth / 718
 *   卡片高度 = screenWidth * 高宽比
 */
class MyCouponAdapter(val context: Context) :
    BaseQuickAdapter<CouponGroup, BaseViewHolder>(R.layout.item_my_coupon) {

    companion object {
        /** 设计稿宽度 */
        private const val DESIGN_SCREEN_WIDTH = 718f

        /** 单张券高宽比 */
        private const val HW_SCALE = 0.30083567f

        /** 多张券高宽比 */
        private const val HW_SCALE_MULTI = 0.25071225f
    }

    /** 屏幕宽度 (px)，已扣除左右 15dp × 2 */
    var screenWidth: Int = 0

    /** 缩放比例 = screenWidth / DESIGN_SCREEN_WIDTH */
    private val wScale: Float

    /**
     * Runs once per adapter. With a 1080-pixel display in portrait and dip2px(30f) returning 90,
     * screenWidth is 990 and wScale is 990 / 718 ≈ 1.379. wScale is never recomputed, so assigning
     * screenWidth later changes card heights but not the badge size.
     */
    init {
        val display = DensityUtils.getDisplay(context)
        var statusHeight = 0
        // 横屏时加上状态栏高度
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            statusHeight = StatusBarUtil.getStatusBarHeight(context)
        }
        screenWidth = display.widthPixels - DensityUtils.dip2px(30f) + statusHeight
        wScale = screenWidth.toFloat() / DESIGN_SCREEN_WIDTH
    }

    /** 格式化金额 (截断为整数) */
    private fun formatAmount(amount: String?): String {
        // Null or empty gives "0". Otherwise the value is parsed and its fraction dropped, so
        // "12.9" becomes "12", and text that does not parse comes back unchanged.
        if (amount.isNullOrEmpty()) return "0"
        return try {
            val numeric = amount.toDouble()
            numeric.toInt().toString()
        } catch (e: Exception) {
            amount
        }
    }

    /** 格式化日期 (截取到 yyyy-MM-dd HH:mm) */
    private fun formatDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return ""
        // Only strings that contain a '-' and have at least 16 characters are cut: a 19-character
        // value keeps its first 16, and shorter or dash-free strings pass through as they are.
        return if (dateStr.contains("-") && dateStr.length >= 10) {
            if (dateStr.length >= 16) dateStr.substring(0, 16) else dateStr
        } else {
            dateStr
        }
    }

    /** 使用条件: 有 shopName 显示 "仅限XXX指定订单可用"，否则显示 "仅限平台指定订单可用" */
    private fun getUsageCondition(item: CouponItem): String {
        return if (item.shopName.isNullOrEmpty()) {
            "仅限平台指定订单可用"
        } else {
            "仅限${item.shopName}指定订单可用"
        }
    }

    override fun convert(holder: BaseViewHolder, item: CouponGroup) {
        // A group with no coupons returns before any view is bound.
        val coupon = item.coupons.firstOrNull() ?: return

        // 大字金额: "¥10" (¥ 比数字小)
        val amountText = "¥${PriceUtils.formatSmart(coupon.discountAmount)}"
        val span = SpannableString(amountText)
        // The span covers index 0 to 1, which is only the leading ¥, drawing it at 60% of the
        // surrounding text size.
        span.setSpan(
            RelativeSizeSpan(0.6f),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tvAmount, span)

        // 名称: 优先 templateName, 其次 couponName
        holder.setText(R.id.tvName, coupon.templateName ?: coupon.couponName ?: "付款抵扣券")

        // 有效期
        val formattedDate = formatDate(coupon.endTime)
        holder.setText(R.id.tvValidity, "有效期至$formattedDate")

        // 使用条件
        val usageCondition = getUsageCondition(coupon)
        holder.setText(R.id.tvCondition, usageCondition)

        // 仅限第N期使用
        if (!coupon.voucherPeriods.isNullOrEmpty()) {
            // Visibility is set in both branches because holders are recycled, and a row would
            // otherwise keep the state of the item it showed before.
            holder.setVisible(R.id.tvLimit, true)
            holder.setText(R.id.tvLimit, "仅限第${coupon.voucherPeriods}期使用")
        } else {
            holder.setVisible(R.id.tvLimit, false)
        }

        // 多张券角标: 角标随组中张数 (1 张时隐藏)
        if (item.count > 1) {
            val badge = holder.getView<TextView>(R.id.tvCountBadge)
            badge.visibility = View.VISIBLE
            val lp = badge.layoutParams
            // With wScale ≈ 1.379 the badge becomes 126 × 57 pixels, since each product is
            // truncated by toInt.
            lp.width = (92f * wScale).toInt()
            lp.height = (wScale * 42f).toInt()
            badge.layoutParams = lp
            badge.text = "共${item.count}张"
        } else {
            holder.setVisible(R.id.tvCountBadge, false)
        }

        // 按高宽比重新设置卡片背景尺寸
        val bgRes: Int
        val bgScale: Float
        if (item.count > 1) {
            bgRes = R.drawable.bg_coupon_multi
            bgScale = HW_SCALE_MULTI
        } else {
            bgRes = R.drawable.bg_coupon_single
            bgScale = HW_SCALE
        }
        // With screenWidth 990, a single card is 297 pixels tall (990 × 0.30083567) and a multi
        // card is 248 (990 × 0.25071225). Only the height is changed; the width stays as the
        // layout sets it.
        val stretchedHeight = (screenWidth.toFloat() * bgScale).toInt()
        val flParent = holder.getView<View>(R.id.flParent)
        flParent.setBackgroundResource(bgRes)
        val lp = flParent.layoutParams
        lp.height = stretchedHeight
        flParent.layoutParams = lp

        // 立即使用按钮点击
        holder.addOnClickListener(R.id.btnUse)
    }
}
