/*
 * Binds order notifications to list rows that show one of two layouts: a credit-increase message
 * with its amount coloured, or a billing card with product, date, amount and a fixed status.
 * convert picks the layout from state2 and derives the date and amount before binding. When no
 * rent is set, it uses parseAmount to pull an amount out of the message text. Both detail views
 * pass the bound item to onDetailsClickListener, which the owner sets and may leave null.
 */
package com.alronor.emotionvalue.adapter.chat

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.chat.OrderNotification
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.PriceUtils

/**
 * @Description: 通知消息适配器
 */
class NoticeNotificationAdapter :
    BaseQuickAdapter<OrderNotification, BaseViewHolder>(R.layout.item_notice_notification) {

    private val noticeTitleMap = mapOf(
        2 to "支付货款通知",
        3 to "支付货款到期通知",
        4 to "支付货款超时通知",
        5 to "提额通知",
        6 to "发货通知",
        7 to "待支付提醒",
        8 to "收货提醒",
        9 to "订单状态提醒"
    )

    /**
     * 详情点击监听器
     */
    var onDetailsClickListener: ((OrderNotification) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: OrderNotification) {
        // 设置标题
        val title = item.title.ifBlank { "提醒通知" }
        // 判断是"提额通知"还是"还款通知"
        val isIncreaseCredit = item.state2 == 12

        val llRepayment = holder.getView<LinearLayout>(R.id.llRepayment)
        val llIncreaseCreditLimit = holder.getView<LinearLayout>(R.id.llIncreaseCreditLimit)

        // Prefers statementDate; otherwise a 19-character createTime keeps its first 10
        // characters, and one shorter than 10 gives --.
        val noticeDate = if (item.statementDate.isNotBlank()) {
            item.statementDate
        } else {
            item.createTime.takeIf { it.length >= 10 }?.substring(0, 10) ?: "--"
        }
        // A positive currentPeriodsRent is printed with two decimals, so 12.5 gives 12.50; zero or
        // less falls back to parsing the message, giving -- when nothing matches.
        val noticeAmount = when {
            item.currentPeriodsRent > 0 -> String.format("%.2f", item.currentPeriodsRent)
            else -> parseAmount(item.message).ifEmpty { "--" }
        }

        // 设置标题
        holder.setText(R.id.tvNoticeTitle, title)
        // 设置消息时间
        holder.setText(R.id.tvTime, item.createTime)

        holder.setVisible(R.id.ivUnreadDot, item.state == 2)

        ImageLoaderUtil.getInstance().loadImage(
            holder.getView(R.id.ivShopIcon), item.img,
            R.mipmap.logo,
        )

        // state2 equal to 12 selects the credit layout; each branch sets both containers'
        // visibility because a recycled holder may have shown the other layout.
        if (isIncreaseCredit) {
            // 显示提额内容
            llRepayment.visibility = View.GONE
            llIncreaseCreditLimit.visibility = View.VISIBLE

            // 设置消息内容
            val tvContent = holder.getView<TextView>(R.id.tvContent)

            val s1 = item.message.indexOf("提升")
            val s2 = item.message.indexOf("元购物额度")

            // Colouring needs both markers, with the amount marker after the first; otherwise the
            // message is shown unstyled.
            val message: CharSequence = if (s1 > -1 && s2 > -1 && s2 > s1) {
                val s3 = item.message.substring(0, s1 + 2)
                val s4 = item.message.substring(s1 + 2, s2)
                val substring = PriceUtils.format(s4.trim().toString())
                val substring1 = item.message.substring(s2, item.message.length)
                val text = "$s3$substring$substring1"

                // start stays at s1 + 2 because the prefix through the first marker is copied
                // unchanged, but end is searched in the rebuilt text since the formatted amount
                // may differ in length.
                val start = s1 + 2
                // 装饰“金额”
                val end = text.indexOf("元购物额度")
                SpannableString(text).apply {
                    setSpan(
                        ForegroundColorSpan(0xFFFD5858.toInt()),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                item.message
            }

            tvContent.text = message
        } else {
            // 显示还款内容
            llRepayment.visibility = View.VISIBLE
            llIncreaseCreditLimit.visibility = View.GONE

            ImageLoaderUtil.getInstance().loadImage(
                holder.getView(R.id.ivProductImage),
                item.productImg, R.mipmap.logo
            )

            // 设置商品标签
            holder.setText(R.id.tvGoodsTag, "国行正品")

            // 设置商品名称
            holder.setText(R.id.tvProductName, item.productName)

            // 设置规格值
            holder.setText(R.id.tvSpecValue, item.specValue)

            // 设置账单日期
            holder.setText(
                R.id.tvNoticeDate, noticeDate
            )

            // 设置账单金额
            holder.setText(R.id.tvNoticeAmount, "¥$noticeAmount")

            // 设置账单状态
            holder.setText(R.id.tvNoticeStatus, "待付")
        }



        // 查看按钮点击
        holder.getView<TextView>(R.id.btnDetail).setOnClickListener { v ->
            onDetailsClickListener?.invoke(item)
        }
        // Listeners are rebound on every convert so a reused holder reports its current item.
        holder.getView<TextView>(R.id.tvDetail).setOnClickListener { v ->
            onDetailsClickListener?.invoke(item)
        }
    }

    /**
     * Returns the first number after a ¥ sign, allowing spaces and up to two decimals, so "¥
     * 199.9" gives 199.9. Failing that, it returns the first number with one or two decimals, so
     * "45.00元" gives 45.00. Whole numbers without ¥ give an empty string.
     */
    private fun parseAmount(message: String): String {
        val yuanMatch = Regex("¥\\s*([0-9]+(?:\\.[0-9]{1,2})?)").find(message)
        yuanMatch?.groupValues?.getOrNull(1)?.takeIf { it.isNotEmpty() }?.let { return it }

        val decimalMatch = Regex("([0-9]+\\.[0-9]{1,2})").find(message)
        return decimalMatch?.groupValues?.getOrNull(1).orEmpty()
    }

}
