/*
 * Binds a system announcement to a row, using content when message is empty and date when
 * createTime is empty; ifEmpty keeps whitespace-only text.
 */
package com.alronor.emotionvalue.adapter.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.chat.SystemAnnouncement

/**
 * @Description: 系统公告消息适配器
 */
class SystemAnnouncementAdapter : BaseQuickAdapter<SystemAnnouncement, BaseViewHolder>(R.layout.item_system_announcement) {

    override fun convert(holder: BaseViewHolder, item: SystemAnnouncement) {
        // 设置标题
        holder.setText(R.id.tvTitle, item.title)
        // 设置内容
        holder.setText(R.id.tvContent, item.message.ifEmpty { item.content })
        // 设置日期
        holder.setText(R.id.tvDate, item.createTime.ifEmpty { item.date })
        // 设置未读状态
        holder.setVisible(R.id.ivUnreadDot, item.state == 2) // UNREAD
    }
}
