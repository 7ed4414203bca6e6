/*
 * Lists device info entries with a capped fetch count and rounds only the bottom corners of the
 * final data row, leaving header, footer, empty and loading views untouched.
 */
package com.alronor.emotionvalue.adapter.mine.list

import android.content.Context
import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.DeviceInfo

/**
 * 设备信息列表适配器
 */
class ListDeviceInfoAdapter(context: Context) :
    BaseQuickAdapter<DeviceInfo, BaseViewHolder>(R.layout.item_list_device_info) {

    override fun convert(holder: BaseViewHolder, item: DeviceInfo) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubTitle, item.subTitle)
        // Counts above 30 show as "30+", while 30 itself shows as "30".
        val countStr = if (item.count > 30) "30+" else item.count.toString()
        holder.setText(R.id.tvCount, "获取${countStr}次")
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        when (holder.itemViewType) {
            BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW, BaseQuickAdapter.LOADING_VIEW -> {
                return
            }
        }
        // 底部圆角
        val trueItemPosition = position - headerLayoutCount
        if (mData != null && trueItemPosition == mData.size - 1) {
            holder.setBackgroundRes(R.id.llParent, R.drawable.bg_white_r_bottom6)
        } else {
            // Other rows get a plain white background, which replaces a rounded one left on a
            // recycled holder.
            holder.setBackgroundColor(R.id.llParent, Color.WHITE)
        }
    }
}
