package com.alronor.emotionvalue.adapter.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.chat.OrderNotification
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * @Description: 订单通知消息适配器
 */
class OrderNotificationAdapter :
    BaseQuickAdapter<OrderNotification, BaseViewHolder>(R.layout.item_order_notification) {
    /**
     * 订单状态映射
     */
    private val orderStatusMap = mapOf(
        "2" to "付签约费",
        "3" to "签合同",
        "4" to "签代扣",
        "5" to "签公证",
        "6" to "已发货",
        "7" to "待支付",
        "8" to "已收货",
        "9" to "后台关闭订单"
    )

    /**
     * A blank title becomes "订单", so the row reads "订单通知".
     */
    override fun convert(holder: BaseViewHolder, item: OrderNotification) {
        // 设置标题
        holder.setText(R.id.tvTitle, "${item.title.ifBlank { "订单" }}通知")
        // 设置消息时间
        holder.setText(R.id.tvTime, item.createTime)
        // 设置商品标签
        holder.setText(R.id.tvGoodsTag, "国行正品")
        // 设置查看详情按钮
        holder.setText(R.id.btnDetail, "查看详情")

        // The launcher icon is the placeholder, and also shows when a URL is empty, so a reused
        // row never keeps the previous row's images.
        ImageLoaderUtil.getInstance().loadImage(
            holder.getView(R.id.ivShopIcon), item.img, R.mipmap.ic_launcher
        )
        ImageLoaderUtil.getInstance().loadImage(
            holder.getView(R.id.ivProductImage), item.productImg, R.mipmap.ic_launcher
        )
        // 2. 设置商品名称
        holder.setText(R.id.tvProductName, item.productName)

        // 3. 设置规格值
        holder.setText(R.id.tvSpecValue, item.specValue)
        // 设置未读状态
        holder.setVisible(R.id.ivUnreadDot, item.state == 2) // UNREAD
    }
}
