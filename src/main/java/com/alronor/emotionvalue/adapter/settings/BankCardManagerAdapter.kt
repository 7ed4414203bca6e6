/*
 * Binds each BankCardItem into item_bank_card_manager: it loads the bank icon from item.bankIcon
 * and fills in the bank name and card number. The delete label is registered as a child click
 * view, so taps on it go to the adapter's item-child click listener rather than to the row click.
 */
package com.alronor.emotionvalue.adapter.settings

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.settings.BankCardItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

class BankCardManagerAdapter(val context: Context) : BaseQuickAdapter<BankCardItem, BaseViewHolder>(R.layout.item_bank_card_manager) {

    override fun convert(holder: BaseViewHolder, item: BankCardItem) {
        val ivBankIcon = holder.getView<ImageView>(R.id.ivBankIcon)

        ImageLoaderUtil.getInstance().loadImage(ivBankIcon, item.bankIcon)

        holder.setText(R.id.tvBankName, item.bankName)
        holder.setText(R.id.tvBankCardNo, item.bankCardNo)

        holder.addOnClickListener(R.id.tvDelete)
    }
}
