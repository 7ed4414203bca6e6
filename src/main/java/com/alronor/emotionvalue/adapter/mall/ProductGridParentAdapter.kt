/*
 * Binds each second-level category as a title plus a three-column product grid. A fresh
 * ProductGridAdapter is created on every bind, and taps on products with a non-empty itemId are
 * forwarded to onChildItemClickListener. After the library's normal binding, onBindViewHolder
 * shows the bottom view only on the last data row. It finds the data index by subtracting the
 * header count from the adapter position.
 */
package com.alronor.emotionvalue.adapter.mall

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.mall.SubCategoryWithProducts

/**
 * 父级适配器：显示二级分类标题和对应的商品Grid
 * 使用 BaseQuickAdapter 实现
 * 
 * 特性：
 * 1. 支持为 Grid 内的商品项添加点击事件
 * 2. 支持区分 Header 类型和数据 item 类型
 * 3. 仅最后一条数据 item 显示底部视图
 */
class ProductGridParentAdapter : BaseQuickAdapter<SubCategoryWithProducts, BaseViewHolder>(
    R.layout.item_product_grid_parent
) {

    /**
     * Grid 内商品项点击事件回调
     * @param itemId 商品ID
     */
    var onChildItemClickListener: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SubCategoryWithProducts) {
        // holder.getView<T>() 内部已缓存，无需重复缓存
        val rvProductGrid = holder.getView<RecyclerView>(R.id.rvProductGrid)

        // 设置二级分类标题
        holder.setText(R.id.tvTitle, item.name)

        // 设置Grid布局（3列）
        rvProductGrid.layoutManager = GridLayoutManager(mContext, 3)

        // 设置商品Grid数据
        val productAdapter = ProductGridAdapter()
        // A new layout manager and child adapter are set on every bind, so a recycled row keeps no
        // grid state from the previous category.
        productAdapter.setNewData(item.proList)
        rvProductGrid.adapter = productAdapter
        
        // 为商品Grid项添加点击事件
        productAdapter.setOnItemClickListener { _, _, position ->
            val product = productAdapter.getItem(position)
            val itemId = product?.itemId
            // Null or empty ids are ignored, so the callback only ever receives a non-empty id.
            // The listener is read at tap time, so it can be assigned after rows are bound.
            if (!itemId.isNullOrEmpty()) {
                // 触发回调，由外部处理点击跳转
                onChildItemClickListener?.invoke(itemId)
            }
        }
    }
    
    /**
     * 重写 onBindViewHolder，在绑定数据 item 时设置底部视图可见性
     * Header、Footer、Empty、Loading 等类型不处理
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // super runs the library binding and convert first, so the bottom view visibility below is
        // applied after the regular content.
        super.onBindViewHolder(holder, position)
        
        // 判断是否为数据 item（不是 Header/Footer）
        val isDataItem = holder.itemViewType != BaseQuickAdapter.HEADER_VIEW &&
                        holder.itemViewType != BaseQuickAdapter.FOOTER_VIEW &&
                        holder.itemViewType != BaseQuickAdapter.EMPTY_VIEW &&
                        holder.itemViewType != BaseQuickAdapter.LOADING_VIEW
        
        // For example, with one header and 4 data items, adapter position 4 gives dataIndex 3, the
        // last item, so only that row shows viewBottom. Positions 1 to 3 hide it. Visibility is
        // set both ways because holders are recycled.
        if (isDataItem) {
            // 计算当前数据 item 在数据源中的索引
            val dataIndex = position - headerLayoutCount
            
            // 获取底部分隔线引用
            val viewBottom = holder.getView<android.view.View>(R.id.viewBottom)
            
            // 检查是否为最后一条数据 item
            val isLastDataItem = dataIndex == data.size - 1
            
            // 根据是否为最后一条数据 item，动态设置底部分隔线可见性
            if (isLastDataItem) {
                viewBottom.visibility = android.view.View.VISIBLE
            } else {
                viewBottom.visibility = android.view.View.GONE
            }
        }
    }
}
