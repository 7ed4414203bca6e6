/*
 * Renders one row per voucher installment: period number, amount and claim window, plus an action
 * button whose label, background and text color come from a status table. Clicks on the action
 * button go to the adapter's child-click listener, as do clicks on a retry button that is shown
 * only for failed claims, so the host screen decides what each one does.
 */
package com.alronor.emotionvalue.adapter.mine

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.quota.VoucherDetailItem

class VoucherDetailAdapter :
    BaseQuickAdapter<VoucherDetailItem, BaseViewHolder>(R.layout.item_voucher_detail) {

    companion object {
        /**
         * Status codes 1, 2, 0 and -1 each map to a fixed button style.
         */
        private val STATUS_MAP = mapOf(
            1 to StatusConfig("领取", R.drawable.bg_btn_teal_round, 0xFFFFFFFF.toInt()),
            2 to StatusConfig("查看卡密", R.drawable.bg_status_blue, 0xFF00C2C2.toInt()),
            0 to StatusConfig("发送中", R.drawable.bg_status_blue, 0xFF00C2C2.toInt()),
            -1 to StatusConfig("领取失败", R.drawable.bg_status_gray, 0xFF999999.toInt())
        )
        private val DEFAULT_CONFIG = StatusConfig("已失效", R.drawable.bg_status_gray, 0xFF999999.toInt())

        data class StatusConfig(val text: String, val bgRes: Int, val textColor: Int)
    }

    override fun convert(helper: BaseViewHolder, item: VoucherDetailItem) {
        helper.setText(R.id.tvPeriodAmount, "第${item.currentPeriods ?: 0}期-￥${item.currentAmount ?: "0"}")
        helper.setText(R.id.tvTimeScope, "有效期内领取：${item.timeScope ?: ""}")

        // A null or unlisted status, such as 5, falls back to DEFAULT_CONFIG.
        val config = STATUS_MAP[item.status] ?: DEFAULT_CONFIG
        val btnAction = helper.getView<TextView>(R.id.btnAction)
        btnAction.text = config.text
        btnAction.setBackgroundResource(config.bgRes)
        btnAction.setTextColor(config.textColor)

        val btnRetry = helper.getView<TextView>(R.id.btnRetry)
        btnRetry.visibility = if (item.status == -1) View.VISIBLE else View.GONE

        helper.addOnClickListener(R.id.btnAction)
        helper.addOnClickListener(R.id.btnRetry)
    }
}
