/*
 * Lists bank cards, each with its bank name, the last four card digits in parentheses, an icon
 * loaded through ImageLoaderUtil, and a radio icon driven by the item's isSelected flag, which
 * callers must change and then refresh.
 */
package com.alronor.emotionvalue.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.payment.BankCardItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

class BankCardAdapter(data: List<BankCardItem>) :
    BaseQuickAdapter<BankCardItem, BaseViewHolder>(R.layout.item_bank_card, data) {

    override fun convert(helper: BaseViewHolder, item: BankCardItem) {
        helper.setText(R.id.tvBankName, item.bankName)
        helper.setText(R.id.tvBankCardNo, "(${item.getLastFourDigits()})")

        ImageLoaderUtil.getInstance().loadImage(helper.getView<ImageView>(R.id.ivIcon), item.bankIcon)

        // The radio state reuses the checked and unchecked icons from the address list.
        helper.getView<ImageView>(R.id.ivRadio)
            .setImageResource(
                if (item.isSelected) R.drawable.ic_address_checked
                else R.drawable.ic_address_unchecked
            )
    }
}
