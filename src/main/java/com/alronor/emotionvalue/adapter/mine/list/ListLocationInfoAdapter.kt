/*
 * Lists location entries, turning underscores in each location into commas and capping the fetch
 * count at 30+. Cards are spaced by margins set at bind time: every row gets 12dp side margins,
 * and all but the final data row also get a 12dp bottom margin.
 */
package com.alronor.emotionvalue.adapter.mine.list

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.mine.LocationItem
import com.alronor.emotionvalue.utils.DensityUtils

/**
 * 定位信息列表适配器
 */
class ListLocationInfoAdapter(context: Context) :
    BaseQuickAdapter<LocationItem, BaseViewHolder>(R.layout.item_list_location_info) {

    /**
     * Converted to pixels once, when the adapter is built.
     */
    val dp12 = DensityUtils.dip2px(12f)

    override fun convert(holder: BaseViewHolder, item: LocationItem) {
        holder.setText(R.id.tvContent, item.location?.replace("_", ","))
        val timeStr = if (item.time > 30) "30+" else item.time.toString()
        holder.setText(R.id.tvCount, "获取${timeStr}次")
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder.itemViewType) {
            BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW, BaseQuickAdapter.LOADING_VIEW -> {
                return
            }
        }
        val trueItemPosition = position - headerLayoutCount
        val llParent = holder.getView<LinearLayout>(R.id.llParent)
        if (mData != null && trueItemPosition == mData.size - 1) {
            // Assumes the parent view's layout params are MarginLayoutParams; any other type makes
            // this cast throw.
            val layoutParams = llParent.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(dp12, 0, dp12, 0)
            llParent.layoutParams = layoutParams
        } else {
            val layoutParams = llParent.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(dp12, 0, dp12, dp12)
            llParent.layoutParams = layoutParams
        }
    }
}
