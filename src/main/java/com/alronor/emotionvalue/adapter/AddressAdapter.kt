/*
 * Binds each Address to an item_address row: it shows the name, phone and full address, picks the
 * default marker icon, and registers the edit, set-default and delete views as child click
 * targets.
 */
package com.alronor.emotionvalue.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.address.Address

class AddressAdapter : BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_address) {

    override fun convert(helper: BaseViewHolder, item: Address) {
        helper.setText(R.id.tvName, item.getName())
        helper.setText(R.id.tvPhone, item.getPhone())
        helper.setText(R.id.tvAddress, item.getFullAddress())

        val ivDefaultCheck = helper.getView<ImageView>(R.id.ivDefaultCheck)
        // The comparison is against true, so a null isDefault shows the unchecked icon, the same
        // as false.
        if (item.isDefault == true) {
            ivDefaultCheck.setImageResource(R.drawable.ic_address_checked)
        } else {
            ivDefaultCheck.setImageResource(R.drawable.ic_address_unchecked)
        }
        
        // Add click listeners
        helper.addOnClickListener(R.id.ivEdit)
        // The host handles these taps through the adapter's child click listener and tells them
        // apart by view id.
        helper.addOnClickListener(R.id.llDefault)
        helper.addOnClickListener(R.id.tvDelete)
    }
}
