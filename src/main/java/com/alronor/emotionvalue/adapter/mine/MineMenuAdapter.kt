/*
 * Binds the menu rows of the mine page, each with an icon, title and subtitle taken directly from
 * its MineMenuItem.
 */
package com.alronor.emotionvalue.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.mine.MineMenuItem
import com.alronor.emotionvalue.utils.AnimationUtils

/**
 * 我的页面菜单列表适配器
 * 作用：适配RecyclerView中菜单项的数据显示
 */
class MineMenuAdapter : BaseQuickAdapter<MineMenuItem, BaseViewHolder>(R.layout.item_mine_menu) {
    
    override fun convert(holder: BaseViewHolder, item: MineMenuItem) {
        // 设置图标资源
        holder.setImageResource(R.id.ivIcon, item.iconRes)
        
        // 设置标题文本
        holder.setText(R.id.tvTitle, item.title)

        // 设置副标题文本
        holder.setText(R.id.tvSubtitle, item.subtitle)
        
        // 为每个菜单项添加水波纹效果
        val itemView = holder.itemView
        // This runs on every bind with the same fixed arguments, so a recycled row gets the effect
        // applied again instead of relying on an earlier call.
        AnimationUtils.applyRippleEffect(itemView, 214748364, 0.0f)
    }
}
