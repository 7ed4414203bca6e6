/*
 * Binds one customer-service conversation summary to a list row. It shows the shop logo or a
 * fallback icon, the shop name, the last message time, a preview chosen by message type, and an
 * unread badge.
 */
package com.alronor.emotionvalue.adapter.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.chat.CustomerMessage
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * @Description: 客服消息适配器
 */
class CustomerMessageAdapter : BaseQuickAdapter<CustomerMessage, BaseViewHolder>(R.layout.item_customer_message) {

    override fun convert(holder: BaseViewHolder, item: CustomerMessage) {
        // 设置店铺logo
        if (item.shopLogo.isNotEmpty()) {
            ImageLoaderUtil.getInstance().loadImage(
                holder.getView(R.id.ivShopLogo),
                item.shopLogo,
                R.drawable.message_service,
                R.drawable.message_service
            )
        } else {
            holder.setImageResource(R.id.ivShopLogo, R.drawable.message_service)
        }
        // 设置店铺名称
        holder.setText(R.id.tvShopName, item.shopName.ifBlank { "平台客服" })
        // 设置消息时间
        holder.setText(R.id.tvTime, item.lastMessageTime)
        // 根据消息类型设置内容
        val messagePreview = when (item.lastMessageType) {
            1 -> item.lastMessage
            2 -> "[图片]"
            3 -> "[查看订单]"
            4 -> "[语音消息]"
            5 -> "[商品卡片]"
            else -> "[未知消息]"
        }
        holder.setText(R.id.tvLastMessage, messagePreview.ifBlank { "暂无消息" })
        // 设置未读消息数
        val tvUnreadCount = holder.getView<android.view.View>(R.id.tvUnreadCount)
        if (item.unreadCount > 0) {
            tvUnreadCount.visibility = android.view.View.VISIBLE
            // Counts above 99 are capped, so 150 shows 99+ and 7 shows 7; zero or negative counts
            // take the GONE branch and leave no gap.
            val unreadText = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
            holder.setText(R.id.tvUnreadCount, unreadText)
        } else {
            tvUnreadCount.visibility = android.view.View.GONE
        }
    }
}
