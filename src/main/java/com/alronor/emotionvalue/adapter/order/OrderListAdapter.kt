/*
 * Renders each order card: product, shop, price, SKU, quantity, a status label and up to three
 * bottom buttons (cancel, logistics, action). convert fills the plain fields, gets the action
 * label from getActionButtonText, reorders the bottom buttons and wires the listener fields. It
 * then calls updateButtonVisibility, which picks the buttons to show from the order status string.
 * Signing and notarization rules come from SignContractHelper. When the helper reports a notarize
 * button, that rule outranks the status in the label, the status text and the click routing.
 */
package com.alronor.emotionvalue.adapter.order

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.order.OrderItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.helper.SignContractHelper
import com.alronor.emotionvalue.utils.CountdownUtils
import com.alronor.emotionvalue.utils.PriceUtils
import com.alronor.emotionvalue.utils.ViewUtils

/**
 * 订单列表适配器
 */
class OrderListAdapter(data: MutableList<OrderItem>) : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_order_list, data) {

    /**
     * These listeners are read when a button is clicked, not when the row is bound, so a listener
     * assigned after the data is shown still takes effect.
     */
    var onCancelOrderClickListener: ((OrderItem) -> Unit)? = null
    var onActionButtonClickListener: ((OrderItem) -> Unit)? = null
    var onLogisticsClickListener: ((OrderItem) -> Unit)? = null
    var onNotarizeClickListener: ((OrderItem) -> Unit)? = null

    /**
     * 获取状态显示文本
     */
    private fun getStatusText(status: String?): String {
        return ViewUtils.getOrderStatusText(status)
    }

    /**
     * 获取倒计时文本
     */
    private fun getCountdownText(item: OrderItem): String {
        return CountdownUtils.getCountdownText(item.minuteAfterTime)
    }

    /**
     * 判断是否显示签约按钮
     * 使用 SignContractHelper 统一判断逻辑
     */
    private fun shouldShowContractButton(item: OrderItem): Boolean {
        return SignContractHelper.shouldShowSignButton(item)
    }

    /**
     * 判断是否显示公证按钮
     */
    private fun shouldShowNotarizeButton(item: OrderItem): Boolean {
        return SignContractHelper.shouldShowNotarizeButton(item)
    }

    /**
     * 获取操作按钮文本
     */
    private fun getActionButtonText(item: OrderItem): String {
        // The checks run in a fixed order: notarization first, then the signing branch for status
        // "13", then the countdown branch for "01", then the plain status table. Example: status
        // "13", antType 4, signStatusType 0 and a non-empty signUrl give "签合同", provided the
        // sign-button check passes.
        val status = item.status

        // 需要公证时显示公证按钮文字
        if (shouldShowNotarizeButton(item)) {
            return "签约公证"
        }

        // 待签约状态显示不同文字（仅 antType 为 4 或 5，且签约状态不为 2）
        if (status == "13" && (item.antType == 4 || item.antType == 5)
            && item.signStatusType?.toString() != "2"
        ) {
            if (shouldShowContractButton(item)) {
                val hasSignUrl = !item.signUrl.isNullOrEmpty()
                if (hasSignUrl) {
                    // 有签约链接，根据签约状态显示不同文字
                    val signStatusType = item.signStatusType
                    // Only 0 and 1 have their own labels; any other value, including null, gives
                    // "去签约". A value of 2 never gets here because the outer condition excludes it.
                    when (signStatusType) {
                        0 -> return "签合同"
                        1 -> return "签署代扣"
                        else -> return "去签约"
                    }
                } else {
                    // 无签约链接，显示支付签约费
                    return "支付签约费"
                }
            }
            // Reached when the helper reports no sign button. The label stays "待签约", and
            // updateButtonVisibility hides the action button in this case.
            return "待签约"
        }

        // 不同状态显示不同文字
        if (status == "01") {
            // 有倒计时时显示"继续支付" + 倒计时
            val countdown = getCountdownText(item)
            // A non-empty countdown takes precedence over isBuyOutOrSend, so an order with both
            // shows "继续支付" followed by the countdown.
            return if (countdown.isNotEmpty()) {
                "继续支付$countdown"
            } else if (item.isBuyOutOrSend == 1) {
                "查看详情"
            } else {
                "继续支付"
            }
        }

        // Any status not listed here, including null, gets "查看详情". Status "13" reaches this table
        // only when the signing branch above was skipped, for example with antType 3.
        return when (status) {
            "05" -> "查看物流"
            "06" -> "账单"
            "09" -> "再次下单"
            "10" -> "已关闭"
            "13" -> "待签约"
            "15" -> "查看物流"
            "16" -> "账单"
            else -> "查看详情"
        }
    }


    /**
     * 统一的订单状态更新方法
     * @param item 订单数据
     * @param tvCancelOrder 取消订单按钮
     * @param tvLogistics 物流按钮
     * @param tvActionButton 操作按钮
     * @param rlBottomButtons 底部按钮容器
     */
    private fun updateButtonVisibility(
        item: OrderItem,
        tvCancelOrder: TextView,
        tvLogistics: TextView,
        tvActionButton: TextView,
        rlBottomButtons: View
    ) {
        // 统一的状态更新逻辑
        val status = item.status
        // Statuses "10", "04", "03" and "15" hide the whole bottom bar, whatever the per-button
        // visibility set below.
        val shouldHideButtons = status == "10" || status == "04" || status == "03" || status == "15"

        if (shouldHideButtons) {
            rlBottomButtons.visibility = View.GONE
        } else {
            rlBottomButtons.visibility = View.VISIBLE
        }

        // The label is reset on every bind because status "05" renames this recycled button to
        // "确认收货".
        tvLogistics.text = "查看物流"

        // 根据不同状态设置按钮可见性
        when (status) {
            "01" -> {
                // 显示取消订单和操作按钮
                tvCancelOrder.visibility = View.VISIBLE
                tvLogistics.visibility = View.GONE
                tvActionButton.visibility = View.VISIBLE
            }
            "05" -> {
                // 显示确认收货和操作按钮
                tvCancelOrder.visibility = View.GONE
                tvLogistics.visibility = View.VISIBLE
                tvLogistics.text = "确认收货"
                tvActionButton.visibility = View.VISIBLE
            }
            "09" -> {
                // 只显示物流按钮
                tvCancelOrder.visibility = View.GONE
                tvLogistics.visibility = View.VISIBLE
                tvActionButton.visibility = View.GONE
            }
            "04", "10" -> {
                // 全部隐藏
                tvCancelOrder.visibility = View.GONE
                tvLogistics.visibility = View.GONE
                tvActionButton.visibility = View.GONE
            }
            "13" -> {
                // 待签约状态
                val showNotarize = shouldShowNotarizeButton(item)

                // 仅当 antType 为 5、无签约链接且不需要公证时显示取消按钮
                val showCancel = item.antType == 5 && item.signUrl.isNullOrEmpty() && !showNotarize
                tvCancelOrder.visibility = if (showCancel) View.VISIBLE else View.GONE
                tvLogistics.visibility = View.GONE

                // 需要公证，或 antType 为 4/5、签约状态不为 2 且需要签约时显示操作按钮
                val showActionButton = showNotarize || ((item.antType == 4 || item.antType == 5)
                        && item.signStatusType?.toString() != "2" && shouldShowContractButton(item))
                tvActionButton.visibility = if (showActionButton) View.VISIBLE else View.GONE
            }
            "06", "16" -> {
                // 显示物流按钮和操作按钮（隐藏取消按钮）
                tvCancelOrder.visibility = View.GONE
                tvLogistics.visibility = View.VISIBLE
                tvActionButton.visibility = View.VISIBLE
            }
            else -> {
                // 默认：只显示操作按钮（隐藏取消按钮）
                tvCancelOrder.visibility = View.GONE
                tvLogistics.visibility = View.GONE
                tvActionButton.visibility = View.VISIBLE
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: OrderItem) {
        // 商品名称
        holder.getView<TextView>(R.id.tvProductName).text = item.productName ?: ""
        val rlBottomButtons = holder.getView<LinearLayout>(R.id.rlBottomButtons)

        // 订单状态
        val tvOrderStatus = holder.getView<TextView>(R.id.tvOrderStatus)
        // Statuses "03" and "15" are labelled "已关闭" directly, without ViewUtils. A pending
        // notarization then overrides whichever text was chosen.
        var statusText = if (item.status == "03" || item.status == "15") {
            "已关闭"
        } else {
            getStatusText(item.status)
        }

        if (shouldShowNotarizeButton(item)){
            statusText = "待签公证"
        }

        tvOrderStatus.text = statusText
        // 待处理状态高亮显示，其余为灰色
        tvOrderStatus.setTextColor(
            if (statusText == "待签约" || statusText == "待签公证" || statusText == "待支付") {
                0xFFEA3F38.toInt()
            } else {
                0xFF999999.toInt()
            }
        )

        // 付款金额
        val tvTotalAmount = holder.getView<TextView>(R.id.tvTotalAmount)
        // dkAfterAmount is shown when present; otherwise totalRent is formatted.
        tvTotalAmount.text = PriceUtils.format(item.dkAfterAmount ?: item.totalRent)


        // 店铺名称
        val tvShopName = holder.getView<TextView>(R.id.tvShopName)
        tvShopName.text = item.shopName ?: ""

        // 店铺头像
        val ivShopLogo = holder.getView<ImageView>(R.id.ivShopLogo)
        ImageLoaderUtil.getInstance().loadCircleImage(ivShopLogo, item.shopLogo)

        // SKU信息
        val tvSkuInfo = holder.getView<TextView>(R.id.tvSkuInfo)
        tvSkuInfo.text = item.specValue ?: item.skuName ?: ""

        // 数量
        val tvQuantity = holder.getView<TextView>(R.id.tvQuantity)
        tvQuantity.text = "x${item.num ?: 1}"

        // 商品图片
        val ivProductPic = holder.getView<ImageView>(R.id.ivProductPic)
        val productImage = item.mainImageUrl ?: ""
        // A null or empty URL shows the app logo. A non-empty URL is passed to the loader with
        // product_default_img for both drawable arguments.
        if (productImage.isNotEmpty()) {
            ImageLoaderUtil.getInstance().loadImage(ivProductPic, productImage,
                R.drawable.product_default_img, R.drawable.product_default_img)
        } else {
            // 设置默认图
            ivProductPic.setImageResource(R.mipmap.logo)
        }

        // 取消订单按钮
        val tvCancelOrder = holder.getView<TextView>(R.id.tvCancelOrder)
        // Click listeners are replaced on every bind, so each one captures the item currently in
        // this recycled holder.
        tvCancelOrder.setOnClickListener {
            onCancelOrderClickListener?.invoke(item)
        }

        // 物流按钮
        val tvLogistics = holder.getView<TextView>(R.id.tvLogistics)
        tvLogistics.setOnClickListener {
            onLogisticsClickListener?.invoke(item)
        }

        // 操作按钮
        val tvActionButton = holder.getView<TextView>(R.id.tvActionButton)
        tvActionButton.text = getActionButtonText(item)
        // The order of the bottom bar's children survives recycling, so each bind corrects it.
        // With a "账单" label, a logistics button at index 1 is moved to the end. Otherwise, an
        // action button at index 1 is moved to the end.
        if ("账单" == tvActionButton.text) {
            val child = rlBottomButtons.getChildAt(1)
            if (child == tvLogistics) {
                rlBottomButtons.removeView(child)
                rlBottomButtons.addView(child)

            }
        } else {
            val child = rlBottomButtons.getChildAt(1)
            if (child == tvActionButton) {
                rlBottomButtons.removeView(child)
                rlBottomButtons.addView(child)
            }
        }

        // The 95dp minimum is converted to pixels; for example, density 3.0 gives 285 px. Zero
        // removes a minimum left over from a previous countdown row.
        val density = tvActionButton.context.resources.displayMetrics.density
        val minWidth = if (item.status == "01" && getCountdownText(item).isNotEmpty()) {
            // 当有倒计时时，设置为 95dp
            (95 * density).toInt()
        } else {
            0
        }
        tvActionButton.minWidth = minWidth

        tvActionButton.setOnClickListener {
            // Routing repeats the helper check at click time, matching the "签约公证" label, so
            // notarize clicks never reach onActionButtonClickListener.
            if (shouldShowNotarizeButton(item)) {
                // 需要公证时，调用专门的公证回调
                onNotarizeClickListener?.invoke(item)
            } else {
                // 其他状态，调用通用回调
                onActionButtonClickListener?.invoke(item)
            }
        }

        updateButtonVisibility(item, tvCancelOrder, tvLogistics, tvActionButton, rlBottomButtons)
    }
}
