/*
 * Renders each CouponGroup as one selectable coupon card built from its first coupon, and the
 * group's count chooses between single and stacked card styles. The init block computes a usable
 * screen width once, and convert derives card height and badge size from it so rows scale with the
 * display. Selection lives in selectedUseNum: assigning it redraws every row, and a row counts as
 * selected when its first coupon's useNum matches. Unusable groups are faded and masked, and this
 * overrides any selection marks.
 */
package com.alronor.emotionvalue.adapter.coupon

import android.content.Context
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
 * 可选优惠券列表 Adapter，带选中/未选中状态
 */
class CouponSelectAdapter(val context: Context) :
    BaseQuickAdapter<CouponGroup, BaseViewHolder>(R.layout.item_coupon_select) {

    /**
     * 当前选中的优惠券 useNum，设置后自动刷新列表
     */
    var selectedUseNum: String? = null
        set(value) {
            // Assigning a value rebinds all rows, so the old selection's mark clears and the new
            // one appears; assigning the same value still triggers a full refresh.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Card height is screenWidth times this ratio for single coupons, so a 1000 px wide card is
     * 300 px tall.
     */
    private val hwScale = 0.30083567f

    /**
     * Card height ratio for grouped coupons, so 1000 px of width gives 250 px.
     */
    private val hwScaleMulti = 0.25071225f


    var screenWidth = 0

    /**
     * Pixels per design unit (screenWidth divided by 718), used to size the count badge.
     */
    private var wScale = 0.0f

    init {
        val dm = DensityUtils.getDisplay(context)
        var statusBarHeight = 0
        // In landscape the status bar height is added back onto the usable width.
        if (context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        }
        screenWidth = dm.widthPixels - DensityUtils.dip2px(30f) + statusBarHeight
        wScale = screenWidth / 718f
    }

    /**
     * 截取日期前16位
     */
    private fun formatDate(dateStr: String): String {
        return try {
            // Keeps the first 16 characters of the end time; shorter strings pass through
            // unchanged.
            if (dateStr.length >= 16) dateStr.substring(0, 16) else dateStr
        } catch (e: Exception) {
            dateStr
        }
    }

    /**
     * 根据 CouponItem 的使用限制字段生成底部说明文字
     */
    private fun getUsageCondition(item: CouponItem): String {
        // Checks run in order and the first match wins, so a shop name beats shopId and
        // isBuyOutOrSend; displayNote is used only when none apply, and a null note falls back to
        // the generic text.
        return when {
            !item.shopName.isNullOrEmpty() -> "仅限${item.shopName}指定订单可用"
            !item.shopId.isNullOrEmpty() -> "仅限指定订单可用"
            item.isBuyOutOrSend == "2" -> "仅限先用后付订单可用"
            else -> item.displayNote ?: "仅限指定订单可用"
        }
    }

    override fun convert(holder: BaseViewHolder, item: CouponGroup) {
        // A group with no coupons returns before any view is set.
        val coupon = item.coupons.firstOrNull() ?: return

        // 优惠金额
        val tvAmount = holder.getView<TextView>(R.id.tvCouponAmount)
        if (!coupon.discountAmount.isNullOrEmpty()) {
            // A non-numeric amount is shown as zero.
            val amount = coupon.discountAmount?.toDoubleOrNull() ?: 0.0
            val amountStr = PriceUtils.formatSmart(amount)
            val ss = SpannableString("￥$amountStr")
            // Only the currency sign (characters 0 to 1) is drawn at 60% size.
            ss.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvAmount.text = ss
        } else when (coupon.couponType) {
            "FREE_SHIPPING" -> tvAmount.text = "免运费"
            "DISCOUNT" -> tvAmount.text = "${coupon.discountRate ?: ""}签约费"
            else -> tvAmount.text = "￥0"
        }

        // 副标题
        val subText = when {
            // A period restriction takes precedence over a minimum amount; the minimum is
            // truncated by toInt, so 99.9 shows as 99.
            !coupon.voucherPeriods.isNullOrEmpty() -> "仅限第${coupon.voucherPeriods}期使用"
            (coupon.minAmount ?: 0.0) > 0.0 -> "货款金额${coupon.minAmount?.toInt() ?: 0}元以上"
            else -> ""
        }
        holder.setText(R.id.tvCouponSubText, subText)
        holder.setVisible(R.id.tvCouponSubText, subText.isNotEmpty())

        // 卡片标题（优先使用 templateName）
        holder.setText(
            R.id.tvCouponName,
            coupon.templateName ?: coupon.couponName ?: "付款抵扣券"
        )

        // 有效期
        val validity = when {
            // endTime is preferred; otherwise validTime is shown as-is, or nothing when both are
            // missing.
            !coupon.endTime.isNullOrEmpty() -> "有效期至${formatDate(coupon.endTime.orEmpty())}"
            else -> coupon.validTime ?: ""
        }
        holder.setText(R.id.tvCouponValidity, validity)

        // 使用限制说明
        holder.setText(R.id.tvCouponCondition, getUsageCondition(coupon))

        // 多张与单张使用不同的背景和卡片高度
        val isMulti = item.count > 1
        val cardBgRes = if (isMulti) R.drawable.bg_coupon_multi else R.drawable.bg_coupon_single
        // With screenWidth 1000, a grouped card is 250 px tall and a single card 300 px.
        val cardHeight = if (isMulti) (screenWidth * hwScaleMulti).toInt() else (screenWidth * hwScale).toInt()

        val llCard = holder.getView<android.view.View>(R.id.llCouponCard)
        llCard.setBackgroundResource(cardBgRes)
        val cardLp = llCard.layoutParams
        cardLp.height = cardHeight
        llCard.layoutParams = cardLp

        // 角标：多张时显示数量
        if (isMulti) {
            val tvBadge = holder.getView<TextView>(R.id.tvCountBadge)
            tvBadge.visibility = View.VISIBLE
            val lp = tvBadge.layoutParams
            // Badge size is 92 x 42 design units, so with wScale 1.5 it is 138 x 63 px.
            lp.width = (92f * wScale).toInt()
            lp.height = (42f * wScale).toInt()
            tvBadge.layoutParams = lp
            tvBadge.text = "共${item.count}张"
        } else {
            // The badge is made visible on every grouped bind and hidden here, so a recycled row
            // never keeps a stale badge.
            holder.setVisible(R.id.tvCountBadge, false)
        }

        // 选中/未选中状态（用 useNum 判断）
        val isSelected = selectedUseNum == coupon.useNum
        holder.setVisible(R.id.ivSelected, isSelected)
        holder.setVisible(R.id.ivUnselected, !isSelected && item.isCanUse)

        // 不可用：半透明遮罩，优先于选中状态
        if (!item.isCanUse) {
            holder.setVisible(R.id.tvDisabledMask, true)
            holder.setVisible(R.id.ivUnselected, false)
            holder.setVisible(R.id.ivSelected, false)
            holder.getView<android.view.View>(R.id.llCouponCard).alpha = 0.5f
        } else {
            holder.setVisible(R.id.tvDisabledMask, false)
            holder.getView<android.view.View>(R.id.llCouponCard).alpha = 1f
        }
    }
}
