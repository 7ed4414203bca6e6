/*
 * Binds coupon history rows showing the amount with a smaller leading currency sign, a name with
 * fallbacks, an expiry line trimmed by formatDate and a usage scope from getUsageCondition. It
 * also shows an optional period-limit line and a status label mapped from the status string. The
 * private helpers are pure functions of their input and hold no state.
 */
package com.alronor.emotionvalue.adapter.mine

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.coupon.CouponItem
import com.alronor.emotionvalue.utils.PriceUtils

/**
 * 优惠券历史记录适配器
 */
class CouponHistoryAdapter : BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.item_coupon_history) {

    /**
     * 格式化金额（去掉小数点后部分）
     */
    private fun formatAmount(amount: String?): String {
        if (amount.isNullOrEmpty()) return "0"
        return try {
            val value = amount.toDouble()
            value.toInt().toString()
        } catch (e: Exception) {
            amount
        }
    }

    /**
     * 格式化日期
     */
    private fun formatDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return ""
        return when {
            // Only values that contain a dash and have at least 10 characters are trimmed. A
            // 19-character value keeps its first 16 characters, while a 12-character one is kept
            // whole; shorter or dash-free values pass through unchanged.
            dateStr.contains("-") && dateStr.length >= 10 -> {
                // 最多保留前 16 个字符
                dateStr.substring(0, if (dateStr.length >= 16) 16 else dateStr.length)
            }
            else -> dateStr
        }
    }

    /**
     * 获取使用范围（适用商品）
     */
    private fun getUsageCondition(item: CouponItem): String {
        return when {
            // In this branch shopName is non-null and non-empty; a name made only of spaces still
            // counts as present.
            !item.shopName.isNullOrEmpty() -> "仅限${item.shopName}指定订单可用"
            else -> "仅限平台指定订单可用"
        }
    }

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        // 金额（格式：￥27，其中 ¥ 略小）
        val amount = PriceUtils.formatSmart(item.discountAmount)
        // The span range 0 to 1 covers only the leading full-width currency sign. The string
        // always has at least that one character, so the range stays valid.
        val amountText = SpannableString("￥$amount")
        // 设置 ¥ 符号为更小的字体
        amountText.setSpan(
            RelativeSizeSpan(0.6f),
            0, // 因为第一个字符是 ¥
            1, // 只有第一个字符
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tvAmount, amountText)


        // 名称（优先使用templateName，如果没有则使用其他字段）
        val couponName = item.templateName ?: item.couponName ?: "付款抵扣券"
        // The elvis chain skips only nulls, so an empty templateName is shown as it is rather than
        // falling back.
        holder.setText(R.id.tvName, couponName)

        // 有效期（格式：有效期至XXXX-XX-XX）
        val endTime = formatDate(item.endTime)
        // A null or empty endTime leaves the prefix with nothing after it.
        holder.setText(R.id.tvValidity, "有效期至${endTime}")

        // 适用范围（格式：仅限${shopName}指定订单可用）
        val usageCondition = getUsageCondition(item)
        holder.setText(R.id.tvCondition, usageCondition)

        // 期数限制（如果有voucherPeriods字段，显示"仅限第X期使用"）
        if (!item.voucherPeriods.isNullOrEmpty()) {
            // Visibility is set in both branches so a recycled row does not keep the previous
            // row's limit line.
            holder.setVisible(R.id.tvLimit, true)
            holder.setText(R.id.tvLimit, "仅限第${item.voucherPeriods}期使用")
        } else {
            holder.setVisible(R.id.tvLimit, false)
        }

        // 状态
        val statusText = when (item.status) {
            "INUSED" -> "核销中"
            "USED" -> "已使用"
            "OVERDUE" -> "已过期"
            else -> "已失效"
        }
        // Any status other than the three listed strings, including null, gets the last label.
        holder.setText(R.id.tvStatus, statusText)
    }
}
