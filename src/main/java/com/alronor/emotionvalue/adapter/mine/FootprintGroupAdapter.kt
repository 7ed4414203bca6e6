/*
 * Binds one day of browsing footprints per row. The group's date goes into a two-line label on the
 * left, and the group's items fill a nested three-column grid. Each bind builds a fresh grid
 * layout manager and FootprintAdapter, so no inner adapter is shared between rows. Item clicks
 * inside any grid are forwarded to the single callback stored on this outer adapter.
 */
package com.alronor.emotionvalue.adapter.mine

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.footprint.FootprintGroup
import com.alronor.emotionvalue.bean.footprint.FootprintItem

/**
 * 历史足迹分组适配器（使用嵌套 RecyclerView 实现每日 3 列网格）
 */
class FootprintGroupAdapter : BaseQuickAdapter<FootprintGroup, BaseViewHolder>(R.layout.item_footprint_group) {

    /**
     * This is read when a click happens, not when a row binds, so setting it after the list is
     * already shown still reaches every grid.
     */
    private var onProductClickListener: ((FootprintItem) -> Unit)? = null

    fun setOnProductClickListener(listener: (FootprintItem) -> Unit) {
        this.onProductClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: FootprintGroup) {
        // 设置左侧日期文本："MM/dd" 拆成两行，其他格式整体显示
        val month = item.date ?: ""
        // 处理日期分割逻辑
        if (month.contains("/")) {
            val parts = month.split("/")
            // For example, "03/15" shows "03/" above "15". A date with two slashes, such as
            // "2024/03/15", falls to the whole-string branch, and a null date leaves both labels
            // empty.
            if (parts.size == 2) {
                helper.setText(R.id.tvMonth, parts[0] + "/")
                helper.setText(R.id.tvDay, parts[1])
            } else {
                helper.setText(R.id.tvMonth, month)
                helper.setText(R.id.tvDay, "")
            }
        } else {
            helper.setText(R.id.tvMonth, month)
            helper.setText(R.id.tvDay, "")
        }

        // 设置嵌套 RecyclerView 为 3 列网格
        val rvProducts = helper.getView<RecyclerView>(R.id.rvProducts)
        rvProducts.layoutManager = GridLayoutManager(mContext, 3)

        // 为每组创建独立的商品适配器
        val productAdapter = FootprintAdapter()
        rvProducts.adapter = productAdapter
        
        // 加载商品数据
        item.footprints?.let { productAdapter.setNewData(it) }

        // 分发商品点击事件
        productAdapter.setOnItemClickListener { _, _, position ->
             val product = productAdapter.data[position]
             onProductClickListener?.invoke(product)
         }
    }
}
