/*
 * Draws a vertical timeline of tracking events, one row per LogisticsInfo, and styles each row by
 * its position in the adapter's data list. Row 0 gets the active dot and darker status text. The
 * last row hides the connecting line below its dot.
 */
package com.alronor.emotionvalue.adapter.order

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.logistics.LogisticsInfo

/**
 * 物流信息适配器
 */
class LogisticsAdapter : BaseQuickAdapter<LogisticsInfo, BaseViewHolder>(R.layout.item_logistics) {

    override fun convert(helper: BaseViewHolder, item: LogisticsInfo) {
        // 时间
        helper.setText(R.id.tvLogisticsTime, item.time ?: "")
        // 物流状态
        helper.setText(R.id.tvLogisticsStatus, item.context ?: "")

        // 判断是否是第一条（最新）
        val position = helper.adapterPosition
        val isFirst = position == 0

        // 获取总数
        val totalCount = data.size
        // With a single event, position 0 is both first and last, so that row gets the active dot
        // and no line.
        val isLast = position == totalCount - 1

        if (isFirst) {
            // 第一条：高亮圆点 + 深色字体
            helper.setImageResource(R.id.ivLogisticsDot, R.drawable.ic_logistics_dot_active)
            helper.setTextColor(R.id.tvLogisticsStatus, Color.parseColor("#333333"))
            helper.setTextColor(R.id.tvLogisticsTime, Color.parseColor("#848484"))
        } else {
            // 其他：普通圆点 + 灰色字体
            helper.setImageResource(R.id.ivLogisticsDot, R.drawable.ic_logistics_dot_normal)
            helper.setTextColor(R.id.tvLogisticsStatus, Color.parseColor("#999999"))
            helper.setTextColor(R.id.tvLogisticsTime, Color.parseColor("#848484"))
        }

        // 最后一条不显示垂直线
        if (isLast) {
            // Both branches set the line explicitly, because a recycled holder keeps whatever
            // visibility its previous item left.
            helper.setVisible(R.id.viewLogisticsLine, false)
        } else {
            helper.setVisible(R.id.viewLogisticsLine, true)
        }
    }
}
