/*
 * Shows a centred popup that lists voucher cards, one inflated row per card, with amount, card
 * code, password and a status label. Each row's buttons call back into the owning
 * VoucherDetailActivity to resend a failed card or copy a value to the clipboard. Rows are built
 * once in onCreate from the list given at construction.
 */
package com.alronor.emotionvalue.activity.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.quota.VoucherCardItem

class CardListPopup(
    private val activity: VoucherDetailActivity,
    private val list: List<VoucherCardItem>
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_card_list

    override fun getMaxWidth(): Int {
        // Caps the popup at 90% of the screen width; for example, a 1080 px wide screen gives 972
        // px.
        return (resources.displayMetrics.widthPixels * 0.9).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val container = findViewById<LinearLayout>(R.id.llCardContainer)
        // Clearing first means the container holds only rows built from the list.
        container.removeAllViews()

        list.forEach { card ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_card_info, container, false)

            itemView.findViewById<TextView>(R.id.tvAmount).text = "金额：￥${card.currentAmount ?: "0"}"
            itemView.findViewById<TextView>(R.id.tvCardCode).text = "卡号：${card.cardCode ?: ""}"
            itemView.findViewById<TextView>(R.id.tvCardPwd).text = "卡密：${card.cardPwd ?: ""}"

            // A status of 2, 0 or -1 gets its own label; any other value, null included, is shown
            // as the success label.
            val statusText = when (card.status) {
                2 -> "已发放"
                0 -> "发送中"
                -1 -> "领取失败"
                else -> "已成功"
            }
            itemView.findViewById<TextView>(R.id.tvCardStatus).text = statusText

            val btnRetry = itemView.findViewById<TextView>(R.id.btnCardRetry)
            // The retry button appears only for status -1, the same case that shows the failure
            // label.
            btnRetry.visibility = if (card.status == -1) View.VISIBLE else View.GONE
            btnRetry.setOnClickListener {
                activity.retryCard(card)
            }

            itemView.findViewById<View>(R.id.btnCopyCode).setOnClickListener {
                activity.copyToClipboard(card.cardCode ?: "")
            }
            itemView.findViewById<View>(R.id.btnCopyPwd).setOnClickListener {
                activity.copyToClipboard(card.cardPwd ?: "")
            }

            container.addView(itemView)
        }
    }
}
