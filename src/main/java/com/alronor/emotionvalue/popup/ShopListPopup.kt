/*
 * Shows the given ShopCreditItem entries in a bottom-sheet list and hands the one the user taps
 * back to the caller. onCreate binds the layout, fills a ShopListAdapter with a copy of shopList,
 * and on an item click passes shopList[position] to onShopSelected and then dismisses. The cancel
 * button only dismisses.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.pending.ShopListAdapter
import com.alronor.emotionvalue.bean.pending.ShopCreditItem
import com.alronor.emotionvalue.databinding.PopupShopListBinding

/**
 * 商店列表弹窗
 */
class ShopListPopup(
    context: Context,
    private val shopList: List<ShopCreditItem>,
    private val onShopSelected: (ShopCreditItem) -> Unit
) : BottomPopupView(context) {

    private lateinit var binding: PopupShopListBinding

    override fun getImplLayoutId(): Int = R.layout.popup_shop_list

    override fun onCreate() {
        super.onCreate()
        binding = PopupShopListBinding.bind(popupImplView)

        // 创建Adapter
        val adapter = ShopListAdapter()

        // 设置RecyclerView
        binding.rvShopList.apply {
            layoutManager = LinearLayoutManager(this@ShopListPopup.context)
            this.adapter = adapter
        }

        // 设置数据
        adapter.setNewData(shopList.toMutableList())

        // 设置点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            val selectedShop = shopList[position]
            // The position indexes shopList directly. This lines up with the adapter rows because
            // setNewData got a copy of that list in the same order. The callback runs before
            // dismiss(), while the popup is still showing.
            onShopSelected(selectedShop)
            dismiss()
        }

        // 设置取消按钮
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
