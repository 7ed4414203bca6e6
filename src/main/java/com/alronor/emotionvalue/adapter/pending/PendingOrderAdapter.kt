/*
 * Binds each pending order row with the product image, name, trade date, amount owed and a nested
 * list of installment stages. The stages are filled by a fresh StageAdapter on every bind. The
 * first item of the adapter's data is treated as the current order, and getCurrentOrder and
 * getCurrentOrderAmount read that first item.
 */
package com.alronor.emotionvalue.adapter.pending

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.pending.PendingOrderItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * 待偿金额列表 - 订单列表适配器
 */
class PendingOrderAdapter : BaseQuickAdapter<PendingOrderItem, BaseViewHolder>(R.layout.item_pending_order) {
    
    override fun convert(holder: BaseViewHolder, item: PendingOrderItem) {
        // 商品图片
        val ivProductImage = holder.getView<ImageView>(R.id.ivProductImage)
        ImageLoaderUtil.getInstance().loadImage(ivProductImage, item.productImg)
        
        // 商品名称
        holder.setText(R.id.tvProductName, item.productName ?: "")
        
        // 创建时间
        val createTime = formatDate(item.createTime)
        holder.setText(R.id.tvCreateTime, "成交时间：$createTime")
        
        // 待还金额
        holder.setText(R.id.tvAmount, item.waitPayAmountOfProductContent ?: "0.00")
        
        // 处理嵌套的分期列表（使用独立的子适配器）
        val rvStageList = holder.getView<RecyclerView>(R.id.rvStageList)
        // A new layout manager and StageAdapter are created on every bind, so a recycled row holds
        // only the stages of the order it now shows.
        rvStageList.layoutManager = LinearLayoutManager(mContext)
        val stageAdapter = StageAdapter()
        // A null stagesResps is replaced with an empty list, so the nested list clears instead of
        // keeping old rows.
        rvStageList.adapter = stageAdapter
        // 设置分期列表数据
        stageAdapter.setNewData(item.stagesResps ?: emptyList())
    }
    
    /**
     * 取日期时间字符串中空格前的日期部分
     */
    private fun formatDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) {
            return ""
        }
        
        // split always yields at least one element, so a string with no space comes back whole;
        // for "X Y" the result is "X".
        val parts = dateStr.split(" ")
        val datePart = parts.getOrNull(0) ?: dateStr
        
        return datePart
    }
    
    /**
     * 获取当前订单待还金额（第一个订单的 suggestedRepayAmount）
     */
    fun getCurrentOrderAmount(): Double {
        val firstOrder = data.firstOrNull()
        // This reads suggestedRepayAmount rather than the waitPayAmountOfProductContent shown in
        // the row; a missing or non-numeric value, or an empty list, gives 0.0.
        return firstOrder?.suggestedRepayAmount?.toDoubleOrNull() ?: 0.0
    }
    
    /**
     * 获取当前订单（第一个订单）
     */
    fun getCurrentOrder(): PendingOrderItem? {
        return data.firstOrNull()
    }
}
