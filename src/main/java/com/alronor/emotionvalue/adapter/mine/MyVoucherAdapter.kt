/*
 * Fills item_my_voucher rows from MyVoucherItem, passing every amount through formatInt. The
 * status code picks one STATUS_CONFIG entry, whose label, button text and colour key drive the
 * status tag and the action button. Codes not in the map fall back to DEFAULT_CONFIG, which has
 * the same values as the entry for "10".
 */
package com.alronor.emotionvalue.adapter.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.quota.MyVoucherItem

/**
 * 我的补额 - RecyclerView 适配器
 * 布局: item_my_voucher.xml；状态配置: STATUS_CONFIG；金额以 Int 格式化展示
 */
class MyVoucherAdapter :
    BaseQuickAdapter<MyVoucherItem, BaseViewHolder>(R.layout.item_my_voucher) {

    companion object {
        /** 状态到 (标签文案, 按钮文案, 颜色key) 的映射 */
        private val STATUS_CONFIG: Map<String, Triple<String, String, String>> = mapOf(
            "01" to Triple("待支付", "去支付", "red"),
            "06" to Triple("发放中", "查看详情", "blue"),
            "09" to Triple("已完结", "查看详情", "green"),
            "10" to Triple("已关闭", "查看详情", "gray"),
        )

        private val DEFAULT_CONFIG = Triple("已关闭", "查看详情", "gray")
    }

    /**
     * 数字格式化为 Int 字符串，直接截断小数部分；无法解析时原样返回。
     */
    private fun formatInt(value: Any?): String {
        // Works for any type through toString: 100.75 becomes "100", null becomes "0", and text
        // that does not parse as a number comes back unchanged.
        if (value == null) return "0"
        return try {
            value.toString().toDouble().toInt().toString()
        } catch (e: Exception) {
            value.toString()
        }
    }

    override fun convert(helper: BaseViewHolder, item: MyVoucherItem) {
        // 基础文字
        helper.setText(R.id.tvPayAmount, formatInt(item.payAmount))
        helper.setText(R.id.tvTitle, item.title ?: "")
        // With periodsAmount 100 and totalPeriods 12, the line reads "100*12期发放购物券".
        helper.setText(
            R.id.tvPeriod,
            "${formatInt(item.periodsAmount)}*${formatInt(item.totalPeriods)}期发放购物券"
        )
        helper.setText(R.id.tvName, item.title ?: "")
        helper.setText(R.id.tvCreateTime, "下单时间：${item.createTime ?: ""}")

        // 发放中(06)/已完结(09) 显示实际 upAmount, 其余显示预计金额
        val upAmountText = if (item.status in listOf("06", "09")) {
            "额度提升：${formatInt(item.upAmount)}元"
        } else {
            "额度提升：预计${item.amountScope ?: "0"}元"
        }
        helper.setText(R.id.tvUpAmount, upAmountText)

        // 状态标签 + 按钮文案 + 颜色
        val config = STATUS_CONFIG[item.status] ?: DEFAULT_CONFIG
        val tvStatus = helper.getView<TextView>(R.id.tvStatus)
        tvStatus.text = config.first
        helper.setText(R.id.btnAction, config.second)

        // 按颜色 key 设置背景 / 文字颜色
        when (config.third) {
            "red" -> {
                tvStatus.setBackgroundResource(R.drawable.bg_status_red)
                tvStatus.setTextColor(0xFFD85C51.toInt())
            }
            "blue" -> {
                tvStatus.setBackgroundResource(R.drawable.bg_status_blue)
                tvStatus.setTextColor(0xFF00C2C2.toInt())
            }
            "green" -> {
                tvStatus.setBackgroundResource(R.drawable.bg_status_green)
                tvStatus.setTextColor(0xFF6FD3A0.toInt())
            }
            else -> {
                // This branch covers both "gray" and any other key, so every status ends with a
                // background and a text colour set.
                tvStatus.setBackgroundResource(R.drawable.bg_status_gray)
                tvStatus.setTextColor(0xFFB1B1B1.toInt())
            }
        }

        // 事件
        helper.addOnClickListener(R.id.btnAction)
        // Like btnAction, this view's taps are reported through the adapter's item-child click
        // listener rather than handled here.
        helper.addOnClickListener(R.id.llProductNote)
    }
}
