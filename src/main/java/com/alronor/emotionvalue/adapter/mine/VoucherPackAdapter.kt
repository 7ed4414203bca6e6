/*
 * Renders purchasable voucher packs, showing whole-number amounts and the installment plan, and
 * forwards clicks on the buy button and the product note to the adapter's child-click listener.
 */
package com.alronor.emotionvalue.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.quota.VoucherPackItem

class VoucherPackAdapter :
    BaseQuickAdapter<VoucherPackItem, BaseViewHolder>(R.layout.item_voucher_pack) {

    /**
     * Truncates toward zero through a double parse: 12.9 or "12.9" becomes "12", null becomes "0",
     * and text that does not parse is shown unchanged.
     */
    private fun formatInt(value: Any?): String {
        if (value == null) return "0"
        return try {
            value.toString().toDouble().toInt().toString()
        } catch (e: Exception) {
            value.toString()
        }
    }

    override fun convert(helper: BaseViewHolder, item: VoucherPackItem) {
        helper.setText(R.id.tvPayAmount, formatInt(item.payAmount))
        // For example, 5.0 and 20.5 give 赠5-20随机额度.
        helper.setText(
            R.id.tvGiftAmount,
            "赠${formatInt(item.upMinAmount)}-${formatInt(item.upMaxAmount)}随机额度"
        )
        helper.setText(R.id.tvTitle, item.title ?: "")
        helper.setText(
            R.id.tvPeriod,
            "${formatInt(item.periodsAmount)}*${item.totalPeriods ?: 0}期发放购物券"
        )
        helper.addOnClickListener(R.id.btnBuy)
        helper.addOnClickListener(R.id.llProductNote)
    }
}
