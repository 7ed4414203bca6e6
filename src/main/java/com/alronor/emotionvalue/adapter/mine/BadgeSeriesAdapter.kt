/*
 * Binds each badge series card with its name, an earned/total badge count, its creation time, an
 * emptied description, and a nested four-column grid of that series' badges. Each bind builds a
 * fresh BadgeItemAdapter held only in a local variable, and onBadgeClick is never assigned on it,
 * so taps on nested badges invoke no callback.
 */
package com.alronor.emotionvalue.adapter.mine

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.badge.BadgeSeries

/**
 * 勋章系列适配器
 */
class BadgeSeriesAdapter : BaseQuickAdapter<BadgeSeries, BaseViewHolder>(R.layout.item_badge_series) {

    override fun convert(helper: BaseViewHolder, item: BadgeSeries) {
        // 设置系列名称
        helper.setText(R.id.tvSeriesName, item.seriesName ?: "")

        // 计算已获得勋章数（unlockStatus == 2）
        val earnedCount = item.badges?.filter { it.unlockStatus == 2 }?.size ?: 0
        // An earned badge is one with unlockStatus 2. With 5 badges of which 2 have status 2, the
        // text is "2/5"; with a null list it is "0/0".
        val totalCount = item.badges?.size ?: 0
        helper.setText(R.id.tvSeriesCount, "${earnedCount}/${totalCount}")

        // 设置日期
        helper.setText(R.id.tvSeriesDate, item.createTime ?: "")

        // 设置描述
        helper.setText(R.id.tvSeriesDesc, "")

        // 设置勋章列表
        val badgeAdapter = BadgeItemAdapter()
        val rvBadges = helper.getView<RecyclerView>(R.id.rvBadges)
        // A new layout manager and adapter replace whatever a recycled holder carried, so each
        // card shows only its own series' badges.
        rvBadges.layoutManager = GridLayoutManager(mContext, 4)
        rvBadges.adapter = badgeAdapter
        badgeAdapter.setNewData(item.badges)
    }
}
