/*
 * Renders points records as rows with an image, title, description, signed amount and, for spent
 * redemption orders, an order status. The adapter-wide recordType decides the sign and colour of
 * every row, and setRecordType redraws the whole list when it changes. Each row uses a network
 * image from the record's order data when one starting with http exists, and otherwise a local
 * icon chosen by the record type.
 */
package com.alronor.emotionvalue.adapter.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.points.IntegralRecord
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 积分记录适配器
 */
class IntegralRecordAdapter(
    private var recordType: Int = 0 // 0: 获取记录(+), 1: 消耗记录(-)
) : BaseQuickAdapter<IntegralRecord, BaseViewHolder>(R.layout.item_integral_record) {

    /**
     * Every visible row is rebound, because each row's sign, colour and status visibility all
     * depend on this value.
     */
    fun setRecordType(type: Int) {
        recordType = type
        notifyDataSetChanged()
    }

    /**
     * 格式化日期时间
     */
    private fun formatDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return ""
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            
            // 解析失败时回退到原字符串
            if (dateStr.contains("-") || dateStr.contains("/")) {
                 val date = inputFormat.parse(dateStr)
                 date?.let { outputFormat.format(it) } ?: dateStr
            } else {
                dateStr
            }
        } catch (e: Exception) {
            dateStr
        }
    }

    /**
     * 根据数据类型获取对应的图片URL
     */
    private fun getItemImage(item: IntegralRecord): String {
        // Type 2 tries the redemption order's image, then the order's main image, then its other
        // image. Types 3 and 4 only look at the redemption order. Every other type yields an empty
        // string, which convert treats as having no network image.
        return when (item.type) {
            2 -> {
                // 优先兑换商品图，其次原订单图
                item.integralOrders?.productMainImg 
                    ?: item.orders?.productMainImg 
                    ?: item.orders?.productImg 
                    ?: ""
            }
            3, 4 -> {
                // 兑换订单商品图
                item.integralOrders?.productMainImg ?: ""
            }
            else -> {
                // 其他类型：本地图标
                ""
            }
        }
    }

    /**
     * 获取本地占位图资源
     */
    private fun getLocalImageRes(type: Int): Int {
        // Type 3 has no case here, so a type 3 record without an http image shows the check-in
        // icon. A null type, which convert maps to 0, shows the same icon.
        return when (type) {
            2 -> R.drawable.ic_points_exchange
            1 -> R.drawable.ic_points_check_in
            4 -> R.drawable.ic_points_lottery_icon
            5 -> R.drawable.ic_points_browse_icon
            6 -> R.drawable.ic_points_invite_icon
            7 -> R.drawable.no_pay_return
            8 -> R.drawable.sign_icon_8
            else -> R.drawable.ic_points_check_in
        }
    }

    /**
     * 获取订单状态文本
     */
    private fun getStatusText(status: String?): String {
        // A null or unknown status code gives an empty string, and convert still leaves the status
        // view visible in that case.
        return when (status) {
            "01" -> "待支付"
            "02" -> "待发货"
            "03" -> "待确认收货"
            "04" -> "已完成"
            "05" -> "已关闭"
            else -> ""
        }
    }

    override fun convert(holder: BaseViewHolder, item: IntegralRecord) {
        // 设置图片：优先使用网络图片，否则使用本地图标
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        val imageUrl = getItemImage(item)
        
        // An empty or non-http string, including the empty fallback from getItemImage, takes the
        // local icon branch.
        if (imageUrl.startsWith("http")) {
            // 加载网络图片
            ImageLoaderUtil.instance.loadImage(ivImage, imageUrl)
        } else {
            // 加载本地占位图
            ivImage.setImageResource(getLocalImageRes(item.type ?: 0))
        }

        // 设置标题
        holder.getView<TextView>(R.id.tvTitle).text = item.recordName ?: ""
        
        // 设置描述和时间
        holder.getView<TextView>(R.id.tvDesc).text = "${item.integralTitle ?: ""} ${item.createTime}"

        // 设置积分变化
        val tvPoints = holder.getView<TextView>(R.id.tvPoints)
        // Any recordType other than 0 counts as consumption. A null integralNum shows as "+0" or
        // "-0".
        val pointsText = if (recordType == 0) {
            "+${item.integralNum ?: 0}"
        } else {
            "-${item.integralNum ?: 0}"
        }
        tvPoints.text = pointsText
        
        // 获取记录：主题色，消耗记录：深灰色
        if (recordType == 0) {
            tvPoints.setTextColor(mContext.getColor(R.color.theme_color))
        } else {
            tvPoints.setTextColor(mContext.getColor(R.color.color_333333))
        }

        // 设置订单状态（仅消耗记录且类型为 3、4 的订单显示）
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        if ((item.type == 3 || item.type == 4) 
            && recordType == 1 && item.integralOrders != null
        ) {
            tvStatus.visibility = View.VISIBLE
            tvStatus.text = getStatusText(item.integralOrders?.status)
        } else {
            tvStatus.visibility = View.GONE
        }
    }
}
