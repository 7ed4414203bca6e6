/*
 * Renders a wishlist whose entries come in three kinds by itemType: 1 is the header of the invalid
 * section, 2 is an invalid product, and any other value is a normal product. Selection state lives
 * in each item's selected flag. convert flips that flag in place during manage mode, and
 * getSelectedCount, isAllSelected, toggleSelectAll and removeSelectedItems read or set it, acting
 * only on items whose isSelectable() is true. Setting isManageMode rebinds every row so selection
 * icons replace buy buttons. Taps are reported through the constructor lambdas rather than handled
 * here.
 */
package com.alronor.emotionvalue.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.WishlistItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * 心愿单 Adapter
 */
class WishlistAdapter(
    private val onItemClick: (WishlistItem) -> Unit,
    private val onBuyClick: (WishlistItem) -> Unit,
    private val onSelectChange: (Int, Boolean) -> Unit,
    private val onClearFailure: () -> Unit,
    private val onFindSimilarClick: (WishlistItem) -> Unit
) : BaseQuickAdapter<WishlistItem, BaseViewHolder>(R.layout.item_wishlist) {

    // 是否处于管理模式
    var isManageMode: Boolean = false
        set(value) {
            field = value
            // A full rebind is needed because every visible row must switch between its select
            // icon and its buy button.
            notifyDataSetChanged()
        }

    fun getSelectedCount(): Int {
        return data.count { it.isSelectable() && it.selected }
    }

    fun isAllSelected(): Boolean {
        val selectables = data.filter { it.isSelectable() }
        // Returns false when nothing is selectable, so an empty or all-invalid list never counts
        // as all selected.
        return selectables.isNotEmpty() && selectables.all { it.selected }
    }

    /**
     * Splits data by the same selectable-and-selected test into removed and kept lists. It then
     * replaces the data with the kept list and returns the removed items so the caller can act on
     * them.
     */
    fun removeSelectedItems(): List<WishlistItem> {
        val itemsToRemove = data.filter { it.isSelectable() && it.selected }
        val remaining = data.filter { !(it.isSelectable() && it.selected) }
        setNewData(remaining.toMutableList())
        return itemsToRemove
    }

    override fun setNewData(data: MutableList<WishlistItem>?) {
        super.setNewData(data)
    }

    fun toggleSelectAll(selectAll: Boolean) {
        // Only select selectable items
        data.forEach { if (it.isSelectable()) it.selected = selectAll }
        // The flags are changed directly on the items, so a rebind of all rows is required to
        // repaint the icons.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: WishlistItem) {
        val llFailureHeader = holder.getView<View>(R.id.llFailureHeader)
        val llContent = holder.getView<View>(R.id.llContent)
        val tvFailureTitle = holder.getView<TextView>(R.id.tvFailureTitle)
        val tvClearFailure = holder.getView<TextView>(R.id.tvClearFailure)
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        val ivProduct = holder.getView<ImageView>(R.id.ivProduct)
        val tvProductName = holder.getView<TextView>(R.id.tvProductName)
        val tvSpec = holder.getView<TextView>(R.id.tvSpec)
        val btnBuy = holder.getView<TextView>(R.id.btnBuy)

        val vSoldoutMask = holder.getView<View>(R.id.vSoldoutMask)
        val tvSoldout = holder.getView<TextView>(R.id.tvSoldout)

        if (item.itemType == 1) { // 全局失效头
            llFailureHeader.visibility = View.VISIBLE
            llContent.visibility = View.GONE
            // The count comes from the header item itself, e.g. sectionCount 3 gives "失效商品3件".
            tvFailureTitle.text = "失效商品${item.sectionCount}件"
            tvClearFailure.setOnClickListener { onClearFailure() }
            holder.itemView.setOnClickListener(null)
            
            // 失效区域底部不需要横线
            holder.getView<View>(R.id.viewBottom).visibility = View.GONE
            // Header rows return here, so none of the product views below are bound for them.
            return
        }

        llFailureHeader.visibility = View.GONE
        llContent.visibility = View.VISIBLE

        // 商品内容逻辑
        ImageLoaderUtil.getInstance().loadImage(ivProduct, item.image, R.drawable.product_default_img, R.drawable.product_default_img)
        tvProductName.text = item.name

        // 规格信息任一项有内容就显示一行
        val hasNameStr = !item.guigeNameStr.isNullOrEmpty()
        val hasGuigeStr = !item.guigeStr.isNullOrEmpty()

        // With guigeStr "Red" and guigeNameStr "Large" the line reads "Red/Large"; when only one
        // is set, only that one shows.
        if (hasNameStr || hasGuigeStr) {
            tvSpec.visibility = View.VISIBLE
            val parts = mutableListOf<String>()
            if (hasGuigeStr) parts.add(item.guigeStr!!)
            if (hasNameStr) parts.add(item.guigeNameStr!!)
            tvSpec.text = parts.joinToString("/")
        } else {
            tvSpec.visibility = View.GONE
        }

        // 失效商品处理 (itemType == 2)
        if (item.itemType == 2) {
            // Invalid products keep their image, name and spec but lose selection and buying, and
            // the row itself becomes untappable even in manage mode.
            ivSelect.visibility = View.GONE
            vSoldoutMask.visibility = View.VISIBLE
            tvSoldout.visibility = View.VISIBLE
            btnBuy.visibility = View.GONE
            btnBuy.setOnClickListener(null)

            holder.itemView.setOnClickListener(null)
            // 失效商品底部线条隐藏
            holder.getView<View>(R.id.viewBottom).visibility = View.GONE
            return
        }

        // 普通商品
        holder.getView<View>(R.id.viewBottom).visibility = View.VISIBLE
        vSoldoutMask.visibility = View.GONE
        tvSoldout.visibility = View.GONE

        // 恢复默认购买按钮状态
        btnBuy.text = "购买"
        // Text, color and background are set on every bind because a recycled holder may still
        // carry another row's button style.
        btnBuy.setTextColor(ContextCompat.getColor(holder.itemView.context, android.R.color.white))
        btnBuy.setBackgroundResource(R.drawable.bg_button_wishlist)

        if (isManageMode && item.isSelectable()) {
            ivSelect.visibility = View.VISIBLE
            btnBuy.visibility = View.GONE
            ivSelect.setImageResource(if (item.selected) R.drawable.check_yes_32 else R.drawable.un_check_32)
            
            // Flips the item's flag in place and repaints only this icon without notifying the
            // adapter. It then reports the current position and new state so the caller can
            // refresh counts or the select-all state.
            val selectClick = { 
                item.selected = !item.selected
                ivSelect.setImageResource(if (item.selected) R.drawable.check_yes_32 else R.drawable.un_check_32)
                onSelectChange(holder.adapterPosition, item.selected) 
            }
            ivSelect.setOnClickListener { selectClick() }
            // Both the icon and the whole row toggle selection, so a tap anywhere on the row
            // selects it.
            holder.itemView.setOnClickListener { selectClick() }
        } else {
            ivSelect.visibility = View.GONE
            btnBuy.visibility = View.VISIBLE
            // Outside manage mode, or for items that are not selectable, the button triggers a
            // purchase and a tap on the row opens the item.
            btnBuy.setOnClickListener { onBuyClick(item) }
            holder.itemView.setOnClickListener { onItemClick(item) }
        }
    }
}
